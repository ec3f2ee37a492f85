// Stand-in for Minecraft's ClientWorld: the client's view of the world its player is in.
package net.minecraft;

public class class_638 extends class_1937 {
    public final class_1959 biome = new class_1959(0x78A7FF, 0x3F76E4, 0x050533, 0xC0D8FF);

    public class_638(class_5321<class_1937> key) {
        super(key);
    }

    @Override
    public boolean method_8608() {
        return true;
    }
}
