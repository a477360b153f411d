// Stand-in for Minecraft: the properties of an owner and every state they make.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S extends StateHolder<O, S>> {
    private static final Pattern NAME_PATTERN = Pattern.compile("^[a-z0-9_]+$");

    private final O owner;
    private final Map<String, Property<?>> propertiesByName;
    private final List<S> states;

    /**
     * defaultState is never used in this stub; Minecraft builds the states' codec from it.
     */
    private StateDefinition(Function<O, S> defaultState, O owner, Factory<O, S> factory, Map<String, Property<?>> propertiesByName) {
        this.owner = owner;
        this.propertiesByName = propertiesByName;
        // Every combination of values, the first property varying slowest.
        List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (Property<?> property : propertiesByName.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(combination);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combinations = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();
        List<S> made = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> combination : combinations) {
            S state = factory.create(owner, combination);
            byValues.put(new HashMap<>(combination), state);
            made.add(state);
        }
        for (S state : made) {
            state.setSiblings(byValues);
        }
        this.states = List.copyOf(made);
    }

    public List<S> getPossibleStates() {
        return states;
    }

    public S any() {
        return states.get(0);
    }

    @Override
    public String toString() {
        return "StateDefinition{" + owner + ", " + propertiesByName.keySet() + "}";
    }

    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... toAdd) {
            for (Property<?> property : toAdd) {
                String name = property.getName();
                if (!NAME_PATTERN.matcher(name).matches()) {
                    throw new IllegalArgumentException(owner + " has invalidly named property: " + name);
                }
                if (property.getPossibleValues().size() <= 1) {
                    throw new IllegalArgumentException(owner + " attempted use property " + name + " with <= 1 possible values");
                }
                // Unlike Minecraft, the names of the property's values are not checked against
                // NAME_PATTERN here.
                if (properties.containsKey(name)) {
                    throw new IllegalArgumentException(owner + " has duplicate property: " + name);
                }
                properties.put(name, property);
            }
            return this;
        }

        public StateDefinition<O, S> create(Function<O, S> defaultState, Factory<O, S> factory) {
            return new StateDefinition<>(defaultState, owner, factory, new LinkedHashMap<>(properties));
        }
    }
}
