// Stand-in for Minecraft's PlayerEntityModel: head, body, arms and legs, the head turned by the angles.
package net.minecraft;

public class class_591<T extends class_1309> extends class_583<T> {
    private final class_630 root;
    public final boolean thinArms;

    public class_591(class_630 root, boolean thinArms) {
        this.root = root;
        this.thinArms = thinArms;
    }

    /**
     * Builds only the six base parts, with no hat, jacket, sleeves or pants, and takes no dilation
     * or slim flag, so thinArms never changes the arms.
     */
    public static class_5607 getTexturedModelData() {
        class_5609 data = new class_5609();
        String[] names = {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"};
        // u, v, cuboid origin and size, pivot x and y
        float[][] parts = {{0, 0, -4, -8, -4, 8, 8, 8, 0, 0}, {16, 16, -4, 0, -2, 8, 12, 4, 0, 0}, {40, 16, -3, -2, -2, 4, 12, 4, -5, 2},
                {32, 48, -1, -2, -2, 4, 12, 4, 5, 2}, {0, 16, -2, 0, -2, 4, 12, 4, -1.9f, 12}, {16, 48, -2, 0, -2, 4, 12, 4, 1.9f, 12}};
        for (int i = 0; i < names.length; i++) {
            float[] p = parts[i];
            data.method_32111().method_32117(names[i], class_5606.method_32108().method_32101((int) p[0], (int) p[1])
                    .method_32098(p[2], p[3], p[4], p[5], p[6], p[7], new class_5605(0)), class_5603.method_32090(p[8], p[9], 0));
        }
        return class_5607.method_32110(data, 64, 64);
    }

    @Override
    public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Only the head is posed; limb swing is ignored, unlike the game's biped model.
        class_630 head = root.method_32086("head");
        head.field_3675 = headYaw * 0.017453292F;
        head.field_3654 = headPitch * 0.017453292F;
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        root.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
    }
}
