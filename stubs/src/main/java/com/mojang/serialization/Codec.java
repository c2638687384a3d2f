// Stand-in for DataFixerUpper's Codec: reads a value from the JSON of a data file.
package com.mojang.serialization;

import com.google.gson.JsonElement;

@FunctionalInterface
public interface Codec<A> {
    /**
     * Returns the value itself, unlike DataFixerUpper, whose decode takes DynamicOps and returns a
     * DataResult.
     */
    A decode(JsonElement json);
}
