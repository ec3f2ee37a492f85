// Stand-in for Minecraft's ItemEntity: a dropped stack.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        // Type is null; Minecraft passes ITEM.
        super(null, world);
        this.stack = stack;
        method_24203(x, y, z);
    }

    @Override
    public String toString() {
        return "item " + stack;
    }
}
