// Stand-in for Fabric API's ServerPlayNetworking: packets to a player reach the client that plays them.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBufUtil;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /**
     * Fabric API queues this on the connection, but this stub logs it and runs it at once, only
     * when the local client's player has this UUID.
     */
    public static void send(class_3222 player, class_2960 id, class_2540 buf) {
        MinecraftServer.log("[packet to " + player.name.getString() + "] " + id + " " + ByteBufUtil.hexDump(buf));
        class_310 client = class_310.method_1551();
        ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(id);
        if (client != null && client.field_1724 != null && client.field_1724.uuid.equals(player.uuid) && receiver != null) {
            receiver.receive(client, client.networkHandler, buf, ClientPlayNetworking::send);
        }
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
