// Stand-in for Minecraft: the default attributes of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    /**
     * Keeps plain base values where the game keeps attribute instances, so no modifier ever
     * changes a value read here.
     */
    private final Map<Attribute, Double> instances;

    AttributeSupplier(Map<Attribute, Double> instances) {
        this.instances = Map.copyOf(instances);
    }

    private double base(Attribute attribute) {
        Double value = instances.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return value;
    }

    public double getValue(Attribute attribute) {
        return attribute.sanitizeValue(base(attribute));
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Map<Attribute, Double> builder = new LinkedHashMap<>();
        private boolean instanceFrozen;

        public Builder add(Attribute attribute) {
            return add(attribute, attribute.getDefaultValue());
        }

        public Builder add(Attribute attribute, double value) {
            if (instanceFrozen) {
                throw new UnsupportedOperationException("Tried to change value for default attribute instance: " + attribute);
            }
            builder.put(attribute, value);
            return this;
        }

        public AttributeSupplier build() {
            instanceFrozen = true;
            return new AttributeSupplier(builder);
        }
    }
}
