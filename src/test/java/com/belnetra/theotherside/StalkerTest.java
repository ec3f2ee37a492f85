/*
 * Checks the stalker and the endgame. It covers the screamer flash within three blocks, the
 * periodic whisper, movement and daylight immunity, and replacement after death. It also covers
 * banishment with the totem and both outcomes of BanishmentChoiceScreen, reset and leave. Tests
 * combine stalkers placed through GameTest with log counts, client frame lines and
 * CorruptionState. The leave test runs the game on its own thread to check that the world is
 * deleted only after that thread ends.
 */
package com.belnetra.theotherside;

import static org.junit.jupiter.api.Assertions.*;

import com.belnetra.theotherside.client.ClientCorruptionState;
import com.belnetra.theotherside.client.gui.BanishmentChoiceScreen;
import com.belnetra.theotherside.dream.FinalConfrontationHandler;
import com.belnetra.theotherside.entity.StalkerEntity;
import com.belnetra.theotherside.util.DebuffManager;
import com.belnetra.theotherside.world.CorruptionState;

import java.nio.file.Files;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1639;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class StalkerTest extends GameTest {
    @Test
    void aStalkerWithinThreeBlocksFlashesAScreamerForTwentyClientTicks() {
        // Two blocks along x is inside the three-block range.
        spawnStalker(2, 0);
        tick(1);
        assertEquals(1, count("[packet to Steve] the_other_side:screamer_packet"));
        assertEquals(1, count("[sound] entity.ghast.scream"));
        // The flash covers the full 427x240 frame with screamer1, 2 or 3. Nineteen more ticks,
        // twenty in all, must remove it without sending the packet again.
        assertTrue(client.frame.lines.stream().anyMatch(line -> line.matches("texture the_other_side:textures/gui/screamer[123]\\.png at 0,0 size 427x240")));
        tick(19);
        assertTrue(client.frame.lines.stream().noneMatch(line -> line.contains("screamer")));
        assertEquals(1, count("screamer_packet"));
    }

    @Test
    void aStalkerWhispersEvery300TicksToAPlayerWithin30Blocks() {
        // Twenty blocks is inside 30 but beyond 3, so the stalker whispers and shows no screamer.
        // After 299 ticks there is no whisper, and the 300th tick brings one.
        spawnStalker(20, 0);
        tick(299);
        assertEquals(0, count("<The Entity>"));
        tick(1);
        assertEquals(1, count("[chat to Steve] <The Entity>"));
        assertEquals(0, count("screamer_packet"));
    }

    @Test
    void aStalkerNeitherBurnsInDaylightNorSinksAndRisesFasterTowardsATargetAbove() {
        // One stalker stands in open air, one in water at x -20, z 0, and one at z 4 set to chase
        // the player, who is raised to y 90.
        StalkerEntity stalker = spawnStalker(20, 0), swimmer = spawnStalker(-20, 0), chaser = spawnStalker(-20, 4);
        class_1639 skeleton = new class_1639(new class_1299<>(null, null, null), player.world);
        skeleton.method_24203(player.x - 5, player.y, player.z);
        player.world.method_8649(skeleton);
        // Fills x -20, y 63 to 79, z 0 to 4 with water, so both the swimmer and the chaser are
        // submerged.
        for (int y = 63; y < 80; y++) for (int z = 0; z <= 4; z++) player.world.method_8501(new class_2338(-20, y, z), class_2246.WATER.method_9564());
        chaser.method_5980(player);
        player.method_24203(player.x, 90, player.z);
        tick(5);
        assertTrue(skeleton.fireTicks > 0);
        assertEquals(0, stalker.fireTicks);
        // The burning skeleton shows daylight is active. After 5 ticks the swimmer must be above
        // 63.1 and the chaser more than 0.2 higher than the swimmer.
        assertTrue(swimmer.y > 63.1 && chaser.y > swimmer.y + 0.2);
    }

    @Test
    void aKilledStalkerDropsAShardAndAnotherArrivesNearTheNearestPlayerWithLightning() {
        StalkerEntity stalker = spawnStalker(20, 0);
        // 100 damage exceeds the stalker's 80, so it dies at once and the shard drop is visible
        // without a tick.
        stalker.damage(new class_1282("player"), 100);
        assertTrue(player.world.entities.stream().anyMatch(e -> e instanceof class_1542 item && item.stack.method_31574(TheOtherSide.CORRUPTED_SHARD)));
        tick(1);
        StalkerEntity next = (StalkerEntity) player.world.entities.stream().filter(StalkerEntity.class::isInstance).findFirst().orElseThrow();
        // One tick later the replacement must stand 15 blocks out on x and z from the only player.
        assertEquals(java.util.List.of(player.x + 15, player.z + 15), java.util.List.of(next.x, next.z));
        assertEquals(1, count("[spawn] minecraft:lightning_bolt"));
    }

    @Test
    void theTotemBanishesAStalkerAndOpensTheChoice() {
        StalkerEntity stalker = spawnStalker(5, 0);
        // A bare-handed hit takes 1 off 80, leaving 79.
        player.attack(stalker);
        assertEquals(79, stalker.method_6032());
        player.inventory.stacks[0] = new class_1799(TheOtherSide.BANISHMENT_TOTEM, 1);
        // In creative mode the totem is used without being consumed. In survival its count falls
        // to 0 and the stalker takes no damage.
        player.creative = true;
        player.attack(stalker);
        assertEquals(1, player.inventory.stacks[0].count);
        player.creative = false;
        player.attack(stalker);
        assertEquals(0, player.inventory.stacks[0].count);
        assertEquals(79, stalker.method_6032());
        // The ritual lasts 100 ticks. At tick 99 the stalker is alive and still at player x plus
        // 5, and at tick 100 it is gone after five bursts of 60 soul_fire_flame particles.
        tick(99);
        assertTrue(stalker.method_5805());
        assertEquals(stalker.x, player.x + 5);
        tick(1);
        assertFalse(stalker.method_5805());
        assertEquals(5, count("[particles] 60 soul_fire_flame"));
        assertEquals(1, count("<Unknown> Almost there!"));
        assertInstanceOf(BanishmentChoiceScreen.class, client.screen);
    }

    @Test
    void resetReturnsTheCorruptionToZeroAndLiftsTheDebuffs() {
        CorruptionState state = state();
        state.corruptionLevel = 4;
        state.dreamCount = 5;
        state.strangerWarning1Sent = state.strangerWarning2Sent = state.strangerHelpTriggered = true;
        DebuffManager.applyCorruptionDebuffs(player);
        class_3222 alex = server.join("Alex", 0);
        // The reset packet is passed straight to its registered receiver as Alex.
        ServerPlayNetworking.PlayChannelHandler reset = ServerPlayNetworking.RECEIVERS.get(TheOtherSide.RESET_ACTION_PACKET);
        reset.receive(server, alex, alex.field_13987, PacketByteBufs.empty(), null);
        tick(1);
        // Alex's first reset, with no ritual done, leaves the level at 4. After he starts a ritual
        // and 100 ticks pass, his second reset gets the reset message.
        assertEquals(4, state.corruptionLevel);
        FinalConfrontationHandler.startBanishmentRitual(alex, spawnStalker(5, 0));
        tick(100);
        reset.receive(server, alex, alex.field_13987, PacketByteBufs.empty(), null);
        tick(1);
        assertEquals(1, count("[chat to Alex] The cycle has been reset..."));
        // The level is set to 4 again before the button press, so the reset it triggers can be
        // seen.
        state.corruptionLevel = 4;
        client.method_1507(new BanishmentChoiceScreen());
        client.screen.press("RESET THE CORRUPTION & STAY");
        tick(1);
        assertEquals(java.util.List.of(0, 0, false, false, false), java.util.List.of(state.corruptionLevel, state.dreamCount,
                state.strangerWarning1Sent, state.strangerWarning2Sent, state.strangerHelpTriggered));
        // Steve's method_6063 returns to 20, the client level returns to 0, Steve gets the message
        // once and the screen closes.
        assertEquals(20, player.method_6063());
        assertEquals(0, ClientCorruptionState.corruptionLevel);
        assertEquals(1, count("[chat to Steve] The cycle has been reset..."));
        assertNull(client.screen);
    }

    @Test
    void leaveDisconnectsThePlayerAndDeletesTheHostedWorldOnceItsServerThreadHasEnded() throws Exception {
        client.method_1507(new BanishmentChoiceScreen());
        // Escape is pressed first, yet the screen must still be open to press, so it cannot be
        // dismissed this way.
        client.pressEscape();
        // The game runs on a thread of its own that stays busy two seconds after the save, as a slow shutdown.
        server.thread = new Thread(() -> {
            client.screen.press("LEAVE WORLD FOREVER");
            tick(1);
            try { Thread.sleep(2000); } catch (InterruptedException e) { throw new RuntimeException(e); }
        });
        server.thread.start();
        // 1.8 seconds falls inside the thread's 2-second sleep, so the player must be gone while
        // world.dat still exists.
        Thread.sleep(1800);
        assertEquals(1, count("[disconnect] Steve: Thank you for your sacrifice. The Entity is sealed forever."));
        assertTrue(server.method_3760().method_14571().isEmpty());
        assertTrue(Files.exists(temp.resolve("world/world.dat")));
        server.thread.join();
        // Waits for the game thread and any thread named TheOtherSide-WorldDeleter before checking
        // that the world directory is gone.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().equals("TheOtherSide-WorldDeleter")) t.join();
        assertFalse(Files.exists(temp.resolve("world")));
    }
}
