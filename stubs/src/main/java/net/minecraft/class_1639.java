// Stand-in for Minecraft's WitherSkeletonEntity: a skeleton set on fire while daylight reaches it.
package net.minecraft;

public class class_1639 extends class_1588 {
    public int fireTicks;

    public class_1639(class_1299<? extends class_1639> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_5972()) fireTicks = 160;
        if (fireTicks > 0 && fireTicks-- % 20 == 0) damage(new class_1282("onFire"), 1);
    }
}
