// Stand-in for Minecraft's Window: its size and GUI scale.
package net.minecraft;

public final class class_1041 {
    public int width = 854, height = 480, scale = 2;

    public int method_4486() {
        return width / scale;
    }

    public int method_4502() {
        return height / scale;
    }
}
