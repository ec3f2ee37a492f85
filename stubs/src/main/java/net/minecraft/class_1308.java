// Stand-in for Minecraft's MobEntity: target, navigation, AI switch, daylight and movement each tick.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private final class_1408 navigation = new class_1408();
    private class_1309 target;
    private boolean aiDisabled;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23719, 0.7);
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public void method_5966() {
        world.method_43128(null, x, y, z, new class_3414(type + ".ambient"), class_3419.field_15251, 1, 1);
    }

    protected boolean method_5972() {
        // True with no random roll whenever the time is in the day half, the mob is out of water
        // and it is at or above the heightmap top, but Minecraft also needs bright light and a
        // random chance.
        return world instanceof class_3218 w && w.timeOfDay % 24000 < 12000 && !method_5799()
                && world.method_8624(class_2902.class_2903.field_13197, method_31477(), method_31479()) <= y;
    }

    public void method_5977(boolean disabled) {
        aiDisabled = disabled;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public class_1309 method_5968() {
        return target;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (aiDisabled) return;
        class_243 input = class_243.ZERO, to = navigation.target;
        if (to != null) {
            double dx = to.x() - x, dy = to.y() - y, dz = to.z() - z, distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (distance < 1) {
                navigation.target = null;
            } else {
                double step = navigation.speed * method_5996(class_5134.field_23719).value() / distance;
                input = new class_243(dx * step, dy * step, dz * step);
            }
        }
        method_6091(input);
    }
}
