// Stand-in for Minecraft's VertexConsumer: takes the model parts drawn.
package net.minecraft;

public interface class_4588 {
    void part(class_630 part);
}
