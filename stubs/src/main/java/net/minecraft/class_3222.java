// Stand-in for Minecraft's ServerPlayerEntity, with plain calls for what a player does.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public final int opLevel;
    public class_3244 field_13987 = new class_3244(this);
    public boolean creative;

    public class_3222(MinecraftServer server, class_3218 world, String name, int opLevel) {
        super(world, name);
        this.server = server;
        this.opLevel = opLevel;
    }

    @Override
    public boolean method_7337() {
        return creative;
    }

    public boolean method_5687(int level) {
        return opLevel >= level;
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    public class_2168 method_5671() {
        return new class_2168(server, this, opLevel);
    }

    public void method_14251(class_3218 to, double x, double y, double z, float yaw, float pitch) {
        world.entities.remove(this);
        world = to;
        to.entities.add(this);
        method_5808(x, y, z, yaw, pitch);
    }

    public void sleep(class_2338 bed) {
        sleepingPos = bed;
        method_24203(bed.x() + 0.5, bed.y() + 0.6875, bed.z() + 0.5);
        EntitySleepEvents.START_SLEEPING.listeners.forEach(listener -> listener.onStartSleeping(this, bed));
    }

    public void attack(class_1297 target) {
        for (AttackEntityCallback listener : AttackEntityCallback.EVENT.listeners) {
            if (listener.interact(this, world, class_1268.MAIN_HAND, target, null) != class_1269.field_5811) return;
        }
        // Damage is the bare attack attribute; Minecraft also applies cooldown, criticals and
        // enchantments.
        if (target instanceof class_1309 living) living.damage(new class_1282("player"), (float) method_5996(class_5134.field_23721).value());
    }

    public void command(String line) {
        server.command(this, line);
    }
}
