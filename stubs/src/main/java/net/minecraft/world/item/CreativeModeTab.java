// Stand-in for the game's CreativeModeTab: a title, an icon and the items that it lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Builder builder;

    private CreativeModeTab(Builder builder) {
        this.builder = builder;
    }

    public Component getDisplayName() {
        return builder.displayName;
    }

    public ItemStack getIconItem() {
        // Calls the supplier each time, whereas the game builds the icon once and keeps it.
        return builder.iconGenerator.get();
    }

    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Reruns the generator with empty parameters on each call, whereas the game builds the
        // contents once.
        builder.displayItemsGenerator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public record ItemDisplayParameters() {
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemLike item);
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component displayName;
        private Supplier<ItemStack> iconGenerator;
        private DisplayItemsGenerator displayItemsGenerator;

        public Builder title(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder icon(Supplier<ItemStack> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
