// Stand-in for Minecraft's DefaultAttributeContainer, its Builder and the default attributes of each entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    public static final Map<class_1299<?>, class_5133> DEFAULTS = new HashMap<>();

    public static class class_5133 {
        private final Map<class_1320, Double> bases = new LinkedHashMap<>();

        public class_5133 method_26868(class_1320 attribute, double base) {
            bases.put(attribute, base);
            return this;
        }

        /**
         * Returns a bare map of fresh instances instead of the game's immutable container.
         */
        public Map<class_1320, class_1324> build() {
            Map<class_1320, class_1324> instances = new HashMap<>();
            bases.forEach((attribute, base) -> instances.put(attribute, new class_1324(base)));
            return instances;
        }
    }
}
