// Stand-in for Fabric API's data generator: it keeps the packs that the mod creates.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.List;

public final class FabricDataGenerator {
    private final List<Pack> packs = new ArrayList<>();

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    public List<Pack> getPacks() {
        return packs;
    }

    /**
     * Has no methods, unlike Fabric API's Pack, which takes data providers.
     */
    public static final class Pack {
    }
}
