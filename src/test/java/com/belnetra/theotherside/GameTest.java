/*
 * Shared base for the mod's tests. Before each test it creates a temporary world directory, a
 * client, a server started from that directory and one player joined with level 4. Helpers advance
 * time, count log lines, read the CorruptionState and place a stalker at an offset from the
 * player.
 */
package com.belnetra.theotherside;

import com.belnetra.theotherside.entity.StalkerEntity;
import com.belnetra.theotherside.world.CorruptionState;

import java.nio.file.Path;

import net.fabricmc.loader.Loader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the mod through the stand-in loader once, then gives each test a client hosting a fresh world with one op player.
 */
abstract class GameTest {
    @TempDir
    Path temp;
    class_310 client;
    MinecraftServer server;
    class_3222 player;

    @BeforeEach
    void startGame() throws Exception {
        Loader.load();
        client = new class_310();
        server = client.startServer(temp.resolve("world"));
        player = server.join("Steve", 4);
        // The log is cleared after setup, so count sees only lines the test itself produces and
        // not those from joining.
        MinecraftServer.LOG.clear();
    }

    /**
     * Each step runs a server tick, then a client tick, then a render, so every frame reflects
     * that step's updates on both sides.
     */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
            client.render();
        }
    }

    /**
     * A line counts if it contains text anywhere, so a short fragment also matches every longer
     * line that holds it.
     */
    long count(String text) {
        return MinecraftServer.LOG.stream().filter(line -> line.contains(text)).count();
    }

    CorruptionState state() {
        return CorruptionState.getServerState(server);
    }

    StalkerEntity spawnStalker(double dx, double dz) {
        StalkerEntity stalker = new StalkerEntity(TheOtherSide.STALKER, player.world);
        stalker.method_5808(player.x + dx, player.y, player.z + dz, 0, 0);
        player.world.method_8649(stalker);
        return stalker;
    }
}
