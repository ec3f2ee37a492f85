/*
 * Adds and removes two attribute modifiers with fixed UUIDs on a server player: -6.0 on
 * field_23716 and -0.035 on field_23719. applyCorruptionDebuffs checks for each UUID first, and
 * clearCorruptionDebuffs removes by the same UUIDs.
 */
package com.belnetra.theotherside.util;

import java.util.UUID;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

public class DebuffManager {
    /**
     * Apply and clear are linked only through these two constants. Changing one leaves modifiers
     * added under the old value out of reach of clearCorruptionDebuffs.
     */
    private static final UUID HEALTH_DEBUFF_UUID = UUID.fromString("a1b2c3d4-e5f6-7a8b-9c0d-1e2f3a4b5c6d");
    private static final UUID SPEED_DEBUFF_UUID = UUID.fromString("f6e5d4c3-b2a1-0f9e-8d7c-6b5a4f3e2d1c");

    public static void applyCorruptionDebuffs(class_3222 player) {
        // Health Reduction (-3 hearts = -6.0 points)
        class_1324 maxHealthAttr = player.method_5996(class_5134.field_23716);
        // Skipping when the UUID is already present keeps repeated calls from stacking the
        // modifier or clamping health again.
        if (maxHealthAttr != null && maxHealthAttr.method_6199(HEALTH_DEBUFF_UUID) == null) {
            maxHealthAttr.method_26837(new class_1322(
                    HEALTH_DEBUFF_UUID, "the_other_side_health_curse", -6.0D, class_1322.class_1323.field_6328));
            // Ensure player's current health doesn't exceed new max health
            player.method_6033(Math.min(player.method_6032(), player.method_6063()));
        }

        // Slowness (-0.035 movement speed)
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        // The same presence check as for health, so the speed modifier is added at most once per
        // attribute.
        if (speedAttr != null && speedAttr.method_6199(SPEED_DEBUFF_UUID) == null) {
            speedAttr.method_26837(new class_1322(
                    SPEED_DEBUFF_UUID, "the_other_side_slowness_curse", -0.035D, class_1322.class_1323.field_6328));
        }
    }

    public static void clearCorruptionDebuffs(class_3222 player) {
        class_1324 maxHealthAttr = player.method_5996(class_5134.field_23716);
        if (maxHealthAttr != null) {
            maxHealthAttr.method_6200(HEALTH_DEBUFF_UUID);
        }

        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6200(SPEED_DEBUFF_UUID);
        }
    }
}
