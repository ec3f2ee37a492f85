// Stand-in for Minecraft's ServerCommandSource: a player running a command.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int level;

    public class_2168(MinecraftServer server, class_3222 player, int level) {
        this.server = server;
        this.player = player;
        this.level = level;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    /**
     * Always FEET here; Minecraft returns the anchor the source was given.
     */
    public class_2183.class_2184 method_9219() {
        return class_2183.class_2184.FEET;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        class_2561 text = feedback.get();
        player.method_7353(text, false);
        if (broadcastToOps) {
            String line = "[" + player.name.getString() + ": " + text.getString() + "]";
            server.method_3760().method_14571().stream().filter(p -> p != player && p.opLevel >= 2).forEach(p -> p.method_7353(class_2561.method_43470(line), false));
        }
    }
}
