// Stand-in for Mojang's DataFixerUpper: decodes a value from the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;

public abstract class MapCodec<A> {
    /**
     * Reads the object's fields ("type" aside) into a value.
     */
    public abstract A decode(JsonObject json);

    /**
     * Reads nothing and always gives the same instance.
     */
    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject json) {
                return value;
            }
        };
    }
}
