// Stand-in for Minecraft's ButtonWidget, its Builder and PressAction.
package net.minecraft;

public class class_4185 {
    public final class_2561 label;
    public final class_4241 action;
    private final int x, y, width, height;

    private class_4185(class_7840 builder) {
        label = builder.label;
        action = builder.action;
        x = builder.x;
        y = builder.y;
        width = builder.width;
        height = builder.height;
    }

    public static class_7840 method_46430(class_2561 label, class_4241 action) {
        return new class_7840(label, action);
    }

    /**
     * Draws a flat gray box with a centered label, unlike the game's textured button with hover
     * and inactive states.
     */
    public void render(class_332 context) {
        context.method_25294(x, y, x + width, y + height, 0xFF404040);
        context.method_27534(null, label, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 label;
        private final class_4241 action;
        private int x, y, width = 150, height = 20;

        private class_7840(class_2561 label, class_4241 action) {
            this.label = label;
            this.action = action;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
