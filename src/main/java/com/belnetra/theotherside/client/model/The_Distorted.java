/*
 * Defines and animates a model with one root part, bb_main, built from a body cuboid and ten
 * rotated child cuboids on a 32 by 32 texture. getTexturedModelData produces the layer data, and
 * the constructor picks bb_main out of the baked root by the same name, so the two strings must
 * match. Each frame, the animation sets yaw, pitch and roll from the head angles, then adds idle
 * jitter, a slow roll tilt and walk sway on top. Rendering the root draws every child with it.
 */
package com.belnetra.theotherside.client.model;

import com.belnetra.theotherside.entity.StalkerEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public class The_Distorted extends class_583<StalkerEntity> {
    private final class_630 bb_main;

    public The_Distorted(class_630 root) {
        this.bb_main = root.method_32086("bb_main");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 modelPartData = modelData.method_32111();
        // The root pivot sits 24 units down, and y grows downward in model space, so the body box,
        // which runs from y -17 to -9, lies above that pivot.
        class_5610 bb_main = modelPartData.method_32117("bb_main", class_5606.method_32108().method_32101(0, 0).method_32098(-2.0F, -17.0F, 0.0F, 5.0F, 8.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32090(0.0F, 24.0F, 0.0F));

        // Child pivots are relative to bb_main, and rotations are in radians, with 3.1416 being a
        // half turn. UV offsets must fit in the 32 by 32 texture: a 1x6x1 box needs 2*(1+1)=4 by
        // 1+6=7 pixels, so cube_r1 at (4, 19) covers u 4 to 8 and v 19 to 26.
        bb_main.method_32117("cube_r1", class_5606.method_32108().method_32101(4, 19).method_32098(0.0F, -6.0F, -1.0F, 1.0F, 6.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-4.0F, -17.0F, 1.0F, -3.136F, 0.03F, 2.1383F));
        bb_main.method_32117("cube_r2", class_5606.method_32108().method_32101(16, 2).method_32098(-3.0F, -1.0F, -1.0F, 4.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-4.0F, -16.0F, 1.0F, -3.1118F, 0.0419F, -2.7925F));
        bb_main.method_32117("cube_r3", class_5606.method_32108().method_32101(0, 19).method_32098(0.0F, -6.0F, -1.0F, 1.0F, 6.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(6.0F, -17.0F, 1.0F, 0.3018F, 0.1562F, 1.0222F));
        bb_main.method_32117("cube_r4", class_5606.method_32108().method_32101(16, 0).method_32098(-3.0F, -1.0F, -1.0F, 4.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(6.0F, -16.0F, 1.0F, -0.0924F, 0.2856F, -0.3642F));
        bb_main.method_32117("cube_r5", class_5606.method_32108().method_32101(0, 11).method_32098(-3.0F, -4.0F, -1.0F, 4.0F, 4.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(2.0F, -19.0F, 1.0F, 0.0F, 0.0F, 0.8727F));
        bb_main.method_32117("cube_r6", class_5606.method_32108().method_32101(16, 18).method_32098(0.0F, -6.0F, -1.0F, 1.0F, 6.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, -16.0F, 2.0F, 0.0F, 0.0F, 0.3491F));
        bb_main.method_32117("cube_r7", class_5606.method_32108().method_32101(16, 11).method_32098(0.0F, -6.0F, -1.0F, 1.0F, 6.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-4.0F, -4.0F, -1.0F, -2.7053F, -0.9163F, 3.1416F));
        bb_main.method_32117("cube_r8", class_5606.method_32108().method_32101(12, 19).method_32098(0.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-4.0F, 0.0F, -1.0F, -3.1416F, -0.9163F, 3.1416F));
        bb_main.method_32117("cube_r9", class_5606.method_32108().method_32101(16, 4).method_32098(0.0F, -6.0F, -1.0F, 1.0F, 6.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(4.0F, -4.0F, 3.0F, 0.2618F, 0.5236F, 0.0F));
        bb_main.method_32117("cube_r10", class_5606.method_32108().method_32101(8, 19).method_32098(0.0F, -4.0F, -1.0F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(4.0F, 0.0F, 3.0F, 0.0F, 0.5236F, 0.0F));

        return class_5607.method_32110(modelData, 32, 32);
    }

    @Override
    public void method_2819(StalkerEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // degrees to radians
        this.bb_main.field_3675 = headYaw * 0.017453292F;
        this.bb_main.field_3654 = headPitch * 0.017453292F;
        // Yaw and pitch are assigned and roll is zeroed before the += steps below, because without
        // this reset the offsets would pile up frame after frame.
        this.bb_main.field_3674 = 0.0F;

        // animationProgress advances once per tick, so sin(2.5t) repeats about every 2.5 ticks,
        // giving a fast shake of up to 0.045 radians.
        float idleJitterX = (float) Math.sin(animationProgress * 2.5f) * 0.045f;
        float idleJitterY = (float) Math.cos(animationProgress * 2.2f) * 0.035f;
        this.bb_main.field_3675 += idleJitterX;
        this.bb_main.field_3654 += idleJitterY;

        // The period is about 2π/0.06 ≈ 105 ticks, and the roll swings by up to 0.28 radians.
        float slowHeadTilt = (float) Math.sin(animationProgress * 0.06f) * 0.28f;
        this.bb_main.field_3674 += slowHeadTilt;

        // Both sway terms scale with limbDistance, so they vanish when the entity stands still,
        // and at limbDistance 1 the pitch can swing by up to 0.45 radians.
        float walkPitch = (float) Math.sin(limbAngle * 0.45f) * 0.45f * limbDistance;
        float walkRoll = (float) Math.cos(limbAngle * 0.45f) * 0.25f * limbDistance;
        
        this.bb_main.field_3654 += walkPitch;
        this.bb_main.field_3674 += walkRoll;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertexConsumer, int light, int overlay, float red, float green, float blue, float alpha) {
        this.bb_main.method_22699(matrices, vertexConsumer, light, overlay, red, green, blue, alpha);
    }
}
