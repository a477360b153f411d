// Stand-in for Minecraft: the attributes of one living entity, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.Objects;

public class AttributeMap {
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = Objects.requireNonNull(supplier, "supplier");
    }

    public double getValue(Attribute attribute) {
        return supplier.getValue(attribute);
    }
}
