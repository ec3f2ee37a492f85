// Stand-in for Minecraft's ModelPart: cuboids, angles and named children, drawn into a vertex consumer.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class class_630 {
    public final List<float[]> cuboids;
    private final Map<String, class_630> children;
    public float field_3654, field_3675, field_3674;

    public class_630(List<float[]> cuboids, class_5603 transform, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
        field_3654 = transform.pitch();
        field_3675 = transform.yaw();
        field_3674 = transform.roll();
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /**
     * Ignores pivot, angles, light and color and has no visibility check; each part with cuboids
     * is just handed to the consumer.
     */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!cuboids.isEmpty()) vertices.part(this);
        children.values().forEach(child -> child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha));
    }
}
