// Stand-in for Minecraft's LivingEntity: attributes, health, status effects, damage and death.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public abstract class class_1309 extends class_1297 {
    public Map<class_1320, class_1324> attributes;
    public final Map<class_1291, class_1293> effects = new HashMap<>();
    private float health;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        attributes = class_5132.DEFAULTS.getOrDefault(type, class_1308.method_26828()).build();
        health = method_6063();
    }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) attributes.get(class_5134.field_23716).value();
    }

    public boolean method_6092(class_1293 effect) {
        // Replaces any existing effect outright, but Minecraft keeps the stronger or longer one
        // and can refuse the effect.
        effects.put(effect.effect(), effect);
        return true;
    }

    public void method_6078(class_1282 source) {
        MinecraftServer.log("[death] " + this + " by " + source.name());
    }

    public void method_6091(class_243 movementInput) {
        method_5784(class_1313.field_6308, movementInput);
    }

    /**
     * Takes the full amount, but Minecraft first applies armor and invulnerability ticks.
     */
    public boolean damage(class_1282 source, float amount) {
        if (removed) return false;
        method_6033(health - amount);
        if (health <= 0) {
            method_6078(source);
            method_31472();
        }
        return true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        effects.replaceAll((effect, e) -> new class_1293(effect, e.duration() - 1, e.amplifier(), e.ambient(), e.visible()));
        effects.values().removeIf(e -> e.duration() <= 0);
    }
}
