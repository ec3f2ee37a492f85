// Stand-in for Minecraft's start: loads the mods, opens the title screen, hosts a world and plays one player from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.loader.Loader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static volatile boolean inputEnded;

    public static void main(String[] args) throws Exception {
        Loader.load();
        class_310 client = new class_310();
        client.render();
        // Unlike the game's launcher, the only argument read is the world folder, which defaults
        // to world.
        MinecraftServer server = client.startServer(Path.of(args.length > 0 ? args[0] : "world"));
        class_3222 player = server.join("Player", 4);
        Queue<String> lines = new ConcurrentLinkedQueue<>();
        new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } finally {
                inputEnded = true;
            }
        }).start();
        while (!server.stopped) {
            long start = System.currentTimeMillis();
            // Read before draining, so lines queued before input ended still run on the final
            // tick.
            boolean last = inputEnded;
            for (String line; (line = lines.poll()) != null; ) player.command(line);
            server.tick();
            client.tick();
            client.render();
            if (last) break;
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
        }
        if (!server.stopped) server.save();
    }
}
