/*
 * Checks what happens when the player sleeps. At corruption 0 nothing happens. From level 1 the
 * player goes to the the_other_side:dream world, stands on a 5 by 5 platform for 200 ticks, then
 * wakes at the bed at time 0. The fifth dream must raise corruption to 4, spawn a stalker with
 * lightning and weaken the player, and respawning must remove those debuffs.
 */
package com.belnetra.theotherside;

import static org.junit.jupiter.api.Assertions.*;

import com.belnetra.theotherside.client.ClientCorruptionState;
import com.belnetra.theotherside.entity.DoppelgangerEntity;
import com.belnetra.theotherside.entity.StalkerEntity;
import com.belnetra.theotherside.util.DebuffManager;
import com.belnetra.theotherside.world.CorruptionState;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class DreamTest extends GameTest {
    @Test
    void sleepingAtLevelZeroKeepsThePlayerInTheOverworld() {
        player.sleep(new class_2338(3, 63, 4));
        assertEquals(class_1937.OVERWORLD, player.world.key);
        assertNotNull(player.sleepingPos);
    }

    @Test
    void aDreamHoldsThePlayerOnAPlatformForTenSecondsThenWakesThemWhereTheyLayAtDawn() {
        state().corruptionLevel = 1;
        player.sleep(new class_2338(3, 63, 4));
        class_3218 dream = player.method_51469();
        assertEquals("the_other_side:dream", dream.key.value().toString());
        // x and z each run from -2 to 2, so all 25 positions at y 99 must be
        // class_2246.field_10540.
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) assertTrue(dream.method_8320(new class_2338(x, 99, z)).method_27852(class_2246.field_10540));
        assertEquals(1, count("[chat to Steve] <???> Did you think closing your eyes would save you?"));
        assertNull(player.sleepingPos);
        // Time is set to 13000 so that the later check for 0 shows that waking resets the day.
        server.method_30002().method_29199(13000);
        // After 199 ticks the player is still in the dream, and the 200th tick brings them back.
        tick(199);
        assertSame(dream, player.world);
        tick(1);
        assertSame(server.method_30002(), player.world);
        // A bed at (3, 63, 4) gives the centred x and z values 3.5 and 4.5, and y 63.6875 is 63
        // plus 11/16.
        assertEquals(java.util.List.of(3.5, 63.6875, 4.5), java.util.List.of(player.x, player.y, player.z));
        assertEquals(0, server.method_30002().timeOfDay);
        assertEquals(1, count("You wake up sweating from a terrible nightmare..."));
    }

    @Test
    void theFifthDreamFreesTheEntity() {
        CorruptionState state = state();
        state.corruptionLevel = 1;
        // A dreamCount of 4 makes this sleep the fifth dream.
        state.dreamCount = 4;
        player.sleep(new class_2338(0, 63, 0));
        DoppelgangerEntity clone = (DoppelgangerEntity) player.world.entities.stream().filter(DoppelgangerEntity.class::isInstance).findFirst().orElseThrow();
        assertEquals(player.uuid, clone.getOwnerUuid());
        tick(200);
        assertEquals(3, count("[chat to Steve] <Your Double>"));
        assertEquals(4, state.corruptionLevel);
        assertEquals(4, ClientCorruptionState.corruptionLevel);
        StalkerEntity stalker = (StalkerEntity) player.world.entities.stream().filter(StalkerEntity.class::isInstance).findFirst().orElseThrow();
        // The new stalker must be 15 blocks from the player on both x and z.
        assertEquals(player.x + 15, stalker.x);
        assertEquals(player.z + 15, stalker.z);
        assertEquals(1, count("[spawn] minecraft:lightning_bolt"));
        DebuffManager.applyCorruptionDebuffs(player);
        // method_6063 drops from the 20 seen after respawn to 14, and the class_5134.field_23719
        // value drops from 0.1 to 0.065.
        assertEquals(14, player.method_6063());
        assertEquals(0.065, player.method_5996(class_5134.field_23719).value(), 1e-9);
    }

    @Test
    void respawningClearsTheDebuffs() {
        DebuffManager.applyCorruptionDebuffs(player);
        class_3222 respawned = server.respawn(player);
        assertEquals(20, respawned.method_6063());
        assertEquals(0.1, respawned.method_5996(class_5134.field_23719).value(), 1e-9);
    }
}
