// Stand-in for Minecraft's Entity: position, angles, velocity, UUID, custom name, data tracker and saving.
package net.minecraft;

import java.util.Random;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    public final class_1299<?> type;
    public class_1937 world;
    public double x, y, z;
    public float yaw, pitch;
    public UUID uuid = UUID.randomUUID();
    public boolean removed;
    public int age;
    public class_2561 name;
    public boolean nameVisible;
    private class_243 velocity = class_243.ZERO;
    protected final class_5819 field_5974 = new Random()::nextInt;
    protected final class_2945 field_6011 = new class_2945();

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693();
    }

    protected void method_5693() {
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    /**
     * Saves only the type id, position, angles, UUID and subclass data, but Minecraft also saves
     * velocity and custom name.
     */
    public class_2487 save() {
        class_2487 nbt = new class_2487();
        nbt.map.put("id", type.toString());
        nbt.map.put("pos", new double[] {x, y, z, yaw, pitch});
        nbt.method_25927("UUID", uuid);
        method_5652(nbt);
        return nbt;
    }

    public void load(class_2487 nbt) {
        double[] pos = (double[]) nbt.map.get("pos");
        method_5808(pos[0], pos[1], pos[2], (float) pos[3], (float) pos[4]);
        uuid = nbt.method_25926("UUID");
        method_5749(nbt);
    }

    public void method_5773() {
        age++;
    }

    public void method_5665(class_2561 name) {
        this.name = name;
    }

    public void method_5880(boolean visible) {
        nameVisible = visible;
    }

    public MinecraftServer method_5682() {
        return world instanceof class_3218 serverWorld ? serverWorld.server : null;
    }

    public void method_5702(class_2183.class_2184 anchor, class_243 target) {
        // Eye height is fixed at 1.62 and angles are left unwrapped, unlike Minecraft, which uses
        // each entity's own eye height and wraps to -180..180.
        double dx = target.x() - x, dy = target.y() - (anchor == class_2183.class_2184.EYES ? y + 1.62 : y), dz = target.z() - z;
        yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
        pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz)));
    }

    public class_1542 method_5706(class_1792 item) {
        class_1542 drop = new class_1542(world, x, y, z, new class_1799(item, 1));
        world.method_8649(drop);
        return drop;
    }

    public void method_5724(float speed, class_243 input) {
        // Adds input times speed straight to velocity and ignores yaw, but Minecraft turns the
        // input by the entity's yaw and normalizes input longer than 1.
        velocity = velocity.method_1031(input.x() * speed, input.y() * speed, input.z() * speed);
    }

    public void method_5784(class_1313 type, class_243 movement) {
        // Moves by the full vector with no collision checks, unlike Minecraft.
        method_24203(x + movement.x(), y + movement.y(), z + movement.z());
    }

    public boolean method_5787() {
        return !world.method_8608();
    }

    public boolean method_5799() {
        return world.method_8320(method_24515()).method_27852(class_2246.WATER);
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_24203(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_24203(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_31472() {
        removed = true;
    }

    public int method_31477() {
        return (int) Math.floor(x);
    }

    public int method_31478() {
        return (int) Math.floor(y);
    }

    public int method_31479() {
        return (int) Math.floor(z);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2338 method_24515() {
        return new class_2338(method_31477(), method_31478(), method_31479());
    }

    @Override
    public String toString() {
        return String.format("%s at %.1f %.1f %.1f", name != null ? name.getString() : type, x, y, z);
    }
}
