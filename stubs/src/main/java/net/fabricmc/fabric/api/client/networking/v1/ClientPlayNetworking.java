// Stand-in for Fabric API's ClientPlayNetworking: packets from the client reach the server with its player.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.ByteBufUtil;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /**
     * Fabric API sends this over the connection for later handling, but this stub logs it and runs
     * the server receiver at once, dropping ids that have no receiver.
     */
    public static void send(class_2960 id, class_2540 buf) {
        class_3222 player = class_310.method_1551().networkHandler.connection.field_14140;
        MinecraftServer.log("[packet from " + player.name.getString() + "] " + id + " " + ByteBufUtil.hexDump(buf));
        ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.RECEIVERS.get(id);
        if (receiver != null) receiver.receive(player.server, player, player.field_13987, buf, (replyId, reply) -> ServerPlayNetworking.send(player, replyId, reply));
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
