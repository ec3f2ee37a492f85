// Stand-in for Minecraft's ServerPlayNetworkHandler: a player's connection.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        field_14140 = player;
    }

    /**
     * No packet sent here, unlike Minecraft's disconnect.
     */
    public void method_14367(class_2561 reason) {
        MinecraftServer.log("[disconnect] " + field_14140.name.getString() + ": " + reason.getString());
        field_14140.server.disconnect(field_14140);
    }
}
