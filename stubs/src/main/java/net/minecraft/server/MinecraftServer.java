// Stand-in for Minecraft's integrated server: worlds, players, commands, tasks, ticks and saving, in one thread.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class MinecraftServer {
    public static final List<String> LOG = new ArrayList<>();
    public final Path folder;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public boolean stopped;
    public Thread thread = Thread.currentThread();

    public MinecraftServer(Path folder) throws IOException, URISyntaxException {
        this.folder = folder;
        class_3218 overworld = new class_3218(this, class_1937.OVERWORLD, folder);
        worlds.put(class_1937.OVERWORLD, overworld);
        // A new world gets only a 17 by 17 patch of three block layers at heights 60 to 62,
        // instead of generated terrain.
        if (overworld.blocks.isEmpty()) {
            class_2248[] layers = {class_2246.field_10340, class_2246.field_10566, class_2246.field_10219};
            for (int x = -8; x <= 8; x++) for (int z = -8; z <= 8; z++) for (int y = 0; y < 3; y++) overworld.blocks.put(new class_2338(x, 60 + y, z), layers[y].method_9564());
        }
        // Extra worlds come from each data/<namespace>/dimension/<name>.json on the class path,
        // each saved under dimensions/<namespace>/<name>.
        for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
            }
            try (Stream<Path> files = Files.walk(Path.of(uri))) {
                files.filter(f -> f.getNameCount() > 2 && f.getParent().getFileName().toString().equals("dimension")).forEach(f -> {
                    String namespace = f.getParent().getParent().getFileName().toString(), path = f.getFileName().toString().replace(".json", "");
                    class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, new class_2960(namespace, path));
                    worlds.put(key, new class_3218(this, key, folder.resolve("dimensions").resolve(namespace).resolve(path)));
                });
            }
        }
        // Commands are registered once, with null registry access, unlike the game.
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, class_2170.class_5364.INTEGRATED));
    }

    public static void log(String line) {
        LOG.add(line);
        System.out.println(line);
    }

    /**
     * Always queues the task for the next tick, even on the server thread, where the game runs it
     * at once.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        while (!tasks.isEmpty()) tasks.poll().run();
        worlds.values().forEach(class_3218::tick);
        // No start-of-tick event is fired.
        ServerTickEvents.END_SERVER_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }

    public void save() {
        worlds.values().forEach(class_3218::save);
    }

    public class_3222 join(String name, int opLevel) {
        class_3222 player = spawn(new class_3222(this, method_30002(), name, opLevel));
        playerManager.players.add(player);
        log(name + " joined the game");
        class_310 client = class_310.method_1551();
        if (client != null && client.server == this && client.field_1724 == null) client.connect(player);
        ServerPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(player.field_13987, (id, buf) -> ServerPlayNetworking.send(player, id, buf), this));
        return player;
    }

    public class_3222 respawn(class_3222 old) {
        old.world.entities.remove(old);
        class_3222 player = spawn(new class_3222(this, method_30002(), old.name.getString(), old.opLevel));
        player.uuid = old.uuid;
        player.attributes = old.attributes;
        player.field_13987 = old.field_13987;
        player.field_13987.field_14140 = player;
        playerManager.players.set(playerManager.players.indexOf(old), player);
        // The new player keeps only the id, attributes and connection, and the alive flag is
        // always false.
        ServerPlayerEvents.AFTER_RESPAWN.listeners.forEach(listener -> listener.afterRespawn(old, player, false));
        return player;
    }

    private class_3222 spawn(class_3222 player) {
        player.method_24203(0.5, method_30002().method_8624(class_2902.class_2903.field_13197, 0, 0), 0.5);
        method_30002().entities.add(player);
        return player;
    }

    public void disconnect(class_3222 player) {
        playerManager.players.remove(player);
        player.world.entities.remove(player);
        class_310 client = class_310.method_1551();
        // When the client's own player leaves, the world is saved and the server stops, which ends
        // the loop in Main.
        if (client != null && client.field_1724 != null && client.field_1724.uuid.equals(player.uuid)) {
            client.disconnect();
            save();
            stopped = true;
        }
    }

    public void command(class_3222 player, String line) {
        try {
            dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, player.method_5671());
        } catch (CommandSyntaxException e) {
            player.method_7353(class_2561.method_43470(e.getMessage()), false);
        }
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.OVERWORLD);
    }

    public Thread method_3777() {
        return thread;
    }

    public Path method_27050(class_5218 savePath) {
        return folder.resolve(savePath.path()).normalize();
    }
}
