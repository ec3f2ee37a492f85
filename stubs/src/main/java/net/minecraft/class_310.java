// Stand-in for Minecraft's client: window, screen, its player and world, tasks, ticks and frames drawn as printed lines.
package net.minecraft;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    private final class_1041 window = new class_1041();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_634 networkHandler;
    public MinecraftServer server;
    public class_437 screen;
    public class_332 frame = new class_332();

    public class_310() {
        instance = this;
        method_1507(new class_442());
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        // A null screen stays null here; Minecraft opens the title screen instead when no world is
        // loaded, and this stub never calls removed on the old screen.
        if (screen == null) return;
        screen.init(this, window.method_4486(), window.method_4502());
        if (this.screen == screen) MinecraftServer.log("[screen] " + screen.title.getString());
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public MinecraftServer method_1576() {
        return server;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public MinecraftServer startServer(Path folder) throws IOException, URISyntaxException {
        return server = new MinecraftServer(folder);
    }

    public void connect(class_3222 player) {
        field_1687 = new class_638(player.world.key);
        field_1724 = new class_746(field_1687, player.name.getString());
        field_1724.uuid = player.uuid;
        networkHandler = new class_634(player.field_13987);
    }

    public void disconnect() {
        field_1724 = null;
        field_1687 = null;
        networkHandler = null;
    }

    public void pressEscape() {
        if (screen != null && screen.method_25422()) screen.method_25419();
    }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        if (field_1724 != null) {
            class_3222 player = networkHandler.connection.field_14140;
            field_1724.method_24203(player.x, player.y, player.z);
        }
        if (screen != null) screen.method_25393();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render() {
        class_332 context = new class_332();
        if (field_1687 != null) {
            class_1959 biome = field_1687.biome;
            context.lines.add(String.format("sky #%06x, water #%06x, water fog #%06x, fog #%06x", biome.method_8697(), biome.method_8687(), biome.method_8713(), biome.method_24376()));
            for (class_1297 entity : networkHandler.connection.field_14140.world.entities) {
                class_5617 factory = EntityRendererRegistry.FACTORIES.get(entity.type);
                if (factory == null || entity.method_5858(field_1724) > 64 * 64) continue;
                ((class_897) renderers.computeIfAbsent(entity.type, type -> factory.create(new class_5617.class_5618()))).render(entity, context);
            }
        }
        HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, 1));
        // Passes a fixed mouse position of 0,0 and delta 1; Minecraft passes the real cursor and
        // frame delta.
        if (screen != null) screen.method_25394(context, 0, 0, 1);
        context.lines.stream().filter(line -> !frame.lines.contains(line)).forEach(MinecraftServer::log);
        frame = context;
    }
}
