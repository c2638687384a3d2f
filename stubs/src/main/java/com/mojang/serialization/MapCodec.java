// Stand-in for DataFixerUpper's MapCodec: reads a value from the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;

@FunctionalInterface
public interface MapCodec<A> {
    /**
     * Takes a JSON object and returns the value, unlike DataFixerUpper, which takes DynamicOps and
     * a MapLike and returns a DataResult.
     */
    A decode(JsonObject fields);
}
