// Stand-in for Minecraft's EntityAttributeInstance: a base value and modifiers by UUID.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final double base;
    private final Map<UUID, class_1322> modifiers = new HashMap<>();

    public class_1324(double base) {
        this.base = base;
    }

    public class_1322 method_6199(UUID id) {
        return modifiers.get(id);
    }

    public void method_6200(UUID id) {
        modifiers.remove(id);
    }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied: " + modifier.name());
    }

    public double value() {
        // Sums modifier amounts with no clamping, but Minecraft applies each operation, then
        // clamps to the attribute's range.
        return base + modifiers.values().stream().mapToDouble(class_1322::amount).sum();
    }
}
