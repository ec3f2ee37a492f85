// Stand-in for Minecraft's DrawContext: records each draw call as a line, and the model parts drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 implements class_4588 {
    public final List<String> lines = new ArrayList<>();
    public final List<class_630> parts = new ArrayList<>();

    /**
     * Ignores u, v and the texture size.
     */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        lines.add(String.format("texture %s at %d,%d size %dx%d", texture, x, y, width, height));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %d,%d to %d,%d #%08x", x1, y1, x2, y2, color));
    }

    /**
     * Ignores the color.
     */
    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        lines.add(String.format("text \"%s\" at %d,%d", text.getString(), centerX, y));
    }

    @Override
    public void part(class_630 part) {
        parts.add(part);
    }
}
