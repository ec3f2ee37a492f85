// Stand-in for Minecraft's MobEntityRenderer: scales, poses and draws the model, and names its texture.
package net.minecraft;

public abstract class class_927<T extends class_1308, M extends class_583<T>> extends class_897<T> {
    public final M model;
    public final float shadowRadius;

    public class_927(class_5617.class_5618 context, M model, float shadowRadius) {
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    protected void method_4042(T entity, class_4587 matrices, float amount) {
    }

    @Override
    public void render(T entity, class_332 context) {
        // Poses with zero limb motion, full light and white color, then writes a summary line
        // instead of drawing.
        class_4587 matrices = new class_4587();
        method_4042(entity, matrices, 1);
        model.method_2819(entity, 0, 0, entity.age, entity.yaw, entity.pitch);
        model.method_2828(matrices, context, 0xF000F0, 0, 1, 1, 1, 1);
        context.lines.add(String.format("entity %s: %s scaled %.1f, texture %s", entity.type, model.getClass().getSimpleName(), matrices.scale[0], method_3931(entity)));
    }
}
