/*
 * Checks the server side. It covers what loading registers, the /theotherside set command and its
 * limits, and corruption rising over time. It also covers the block decay and mob effects of
 * levels 1, 3 and 4, the stranger's one-off chat lines, and that corruption state and doppelganger
 * owners survive a save and reload. Finally it checks that a joining client receives the level and
 * that the totem recipe file names the right items. Tests move time with GameTest's tick and read
 * CorruptionState, entities, the world's block map and log lines.
 */
package com.belnetra.theotherside;

import static org.junit.jupiter.api.Assertions.*;

import com.belnetra.theotherside.client.ClientCorruptionState;
import com.belnetra.theotherside.entity.DoppelgangerEntity;
import com.belnetra.theotherside.entity.StalkerEntity;
import com.belnetra.theotherside.world.CorruptionState;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class ServerJobsTest extends GameTest {
    @Test
    void loadingRegistersItemsEntityTypesAttributesAndCallbacks() {
        // Items and entity types are looked up in class_7923 registries by their the_other_side
        // ids and must be the same instances the mod holds.
        assertSame(TheOtherSide.CORRUPTED_SHARD, class_7923.field_41178.get(new class_2960("the_other_side", "corrupted_shard")));
        assertSame(TheOtherSide.BANISHMENT_TOTEM, class_7923.field_41178.get(new class_2960("the_other_side", "banishment_totem")));
        assertEquals(1, TheOtherSide.BANISHMENT_TOTEM.maxCount);
        assertSame(TheOtherSide.DOPPELGANGER, class_7923.field_41177.get(new class_2960("the_other_side", "doppelganger")));
        // The stalker is built from its registry entry, so 80, 0.35 and 4 check what the type
        // registered, not values set by hand.
        StalkerEntity stalker = ((class_1299<StalkerEntity>) class_7923.field_41177.get(new class_2960("the_other_side", "stalker"))).method_5883(player.world);
        assertEquals(80, stalker.method_6032());
        assertEquals(0.35, stalker.method_5996(class_5134.field_23719).value());
        assertEquals(4, stalker.method_5996(class_5134.field_23721).value());
        assertEquals("The Unleashed Entity", stalker.name.getString());
        // Each of these six events must have exactly one listener after load.
        for (List<?> listeners : List.of(AttackEntityCallback.EVENT.listeners, ServerPlayerEvents.AFTER_RESPAWN.listeners, ServerPlayConnectionEvents.JOIN.listeners,
                CommandRegistrationCallback.EVENT.listeners, ServerTickEvents.END_SERVER_TICK.listeners, EntitySleepEvents.START_SLEEPING.listeners)) {
            assertEquals(1, listeners.size());
        }
        assertTrue(ServerPlayNetworking.RECEIVERS.keySet().containsAll(List.of(TheOtherSide.LEAVE_ACTION_PACKET, TheOtherSide.RESET_ACTION_PACKET)));
    }

    @Test
    void setCommandStoresTheLevelResetsFlagsAboveItAndSyncsTheClient() {
        CorruptionState state = state();
        // All three flags and a dream count are set first, so the command's effect on each one can
        // be seen.
        state.strangerWarning1Sent = state.strangerWarning2Sent = state.strangerHelpTriggered = true;
        state.dreamCount = 3;
        player.command("/theotherside set 2");
        // One tick runs before the client's copy of the level is checked.
        tick(1);
        assertEquals(2, state.corruptionLevel);
        assertEquals(2, ClientCorruptionState.corruptionLevel);
        // Setting the level to 2 keeps strangerWarning1Sent and dreamCount 3 but clears
        // strangerWarning2Sent and strangerHelpTriggered. Setting 0 then clears
        // strangerWarning1Sent and dreamCount as well.
        assertTrue(state.strangerWarning1Sent);
        assertEquals(3, state.dreamCount);
        assertFalse(state.strangerWarning2Sent || state.strangerHelpTriggered);
        assertEquals(1, count("[chat to Steve] Corruption level set to 2"));
        player.command("/theotherside set 0");
        assertFalse(state.strangerWarning1Sent);
        assertEquals(0, state.dreamCount);
    }

    @Test
    void setCommandRejectsOutOfRangeNonNumbersAndPlayersBelowOpLevelTwo() {
        // Alex joins with level 1, below the required 2, so the command must be unknown to him.
        // The value 9 fails the upper bound of 5 and x fails integer parsing, so none of the three
        // changes the level.
        server.join("Alex", 1).command("/theotherside set 1");
        player.command("/theotherside set 9");
        player.command("/theotherside set x");
        assertEquals(0, state().corruptionLevel);
        assertEquals(1, count("[chat to Alex] Unknown or incomplete command"));
        assertEquals(1, count("Integer must not be more than 5, found 9"));
        assertEquals(1, count("Invalid integer 'x'"));
    }

    @Test
    void corruptionRisesEvery12000TicksUpToThree() {
        CorruptionState state = state();
        // 11999 plus one tick reaches 12000, where level 0 must rise to 1 with one chat line.
        state.ticksActive = 11999;
        tick(1);
        assertEquals(1, state.corruptionLevel);
        assertEquals(1, ClientCorruptionState.corruptionLevel);
        assertEquals(1, count("[chat to Steve] The air feels heavy."));
        // At level 3 the next step, 23999 plus one tick, must leave the level at 3 and send no
        // second message, so the count stays 1.
        state.corruptionLevel = 3;
        state.ticksActive = 23999;
        tick(1);
        assertEquals(3, state.corruptionLevel);
        assertEquals(1, count("The air feels heavy."));
    }

    @Test
    void levelOneDecaysGrassButNotTheDeeperTiers() {
        state().corruptionLevel = 1;
        // After 400 ticks at level 1, some blocks must have become field_10253 and none
        // field_22090 or field_29031, while all 289 field_10566 blocks remain.
        tick(400);
        assertTrue(blocks(class_2246.field_10253) > 0);
        assertEquals(0, blocks(class_2246.field_22090) + blocks(class_2246.field_29031));
        assertEquals(289, blocks(class_2246.field_10566));
    }

    @Test
    void levelThreeDarkensGroundAndStoneAndSetsNearbyHostilesOnThePlayer() {
        state().corruptionLevel = 3;
        // The player moves to (0.5, 61, 0.5), with one hostile 3 blocks away and another 40 blocks
        // away, so only the first counts as nearby.
        player.method_24203(0.5, 61, 0.5);
        class_1588 near = hostile(3), far = hostile(40);
        tick(200);
        assertTrue(blocks(class_2246.field_29031) > 0 && blocks(class_2246.field_22090) > 0);
        assertSame(player, near.method_5968());
        // The near mob must hold exactly this class_1293 for field_5910 and have amplifier 1 for
        // field_5904. The far mob must get no target and no effects.
        assertEquals(new class_1293(class_1294.field_5910, 100, 1, true, false), near.effects.get(class_1294.field_5910));
        assertEquals(1, near.effects.get(class_1294.field_5904).amplifier());
        assertNull(far.method_5968());
        assertTrue(far.effects.isEmpty());
    }

    @Test
    void levelFourSendsAnimalsRunning() {
        // An anonymous class_1429 subclass on an empty class_1299 is placed 2 blocks off on x and
        // z.
        class_1429 cow = new class_1429(new class_1299<>(null, null, null), player.world) {
        };
        cow.method_24203(2, 63, 2);
        player.world.method_8649(cow);
        state().corruptionLevel = 3;
        // Twenty ticks at level 3 leave method_5942().method_23966() false, and twenty more at
        // level 4 must make it true.
        tick(20);
        assertFalse(cow.method_5942().method_23966());
        state().corruptionLevel = 4;
        tick(20);
        assertTrue(cow.method_5942().method_23966());
    }

    @Test
    void theStrangerSpeaksOnceAtLevelOneOnceAtLevelThreeAndOnceForTheTotem() {
        // Slot 30 holds a totem before any corruption, so the totem message must appear during the
        // first 40 ticks and never again.
        player.inventory.stacks[30] = new class_1799(TheOtherSide.BANISHMENT_TOTEM, 1);
        tick(40);
        assertEquals(1, count("You have crafted the Banishment Totem!"));
        state().corruptionLevel = 1;
        tick(40);
        state().corruptionLevel = 3;
        tick(40);
        // Each level's line must appear exactly once, although 40 ticks pass at each level.
        assertEquals(1, count("<Unknown> Do not trust the dreams."));
        assertEquals(1, count("<Unknown> The world is decaying."));
        assertEquals(1, count("You have crafted the Banishment Totem!"));
    }

    @Test
    void theCorruptionStateAndADoppelgangersOwnerSurviveARestart() throws Exception {
        CorruptionState state = state();
        // Each field gets a distinct value, so a reload that drops or swaps a field shows up.
        state.corruptionLevel = 3;
        state.ticksActive = 12345L;
        state.dreamCount = 2;
        state.strangerWarning2Sent = true;
        DoppelgangerEntity owned = new DoppelgangerEntity(TheOtherSide.DOPPELGANGER, player.world);
        owned.setOwnerUuid(player.uuid);
        player.world.method_8649(owned);
        player.world.method_8649(new DoppelgangerEntity(TheOtherSide.DOPPELGANGER, player.world));
        server.save();
        // A new MinecraftServer reads the same directory, so everything checked after this line
        // comes from disk.
        MinecraftServer restarted = new MinecraftServer(temp.resolve("world"));
        CorruptionState loaded = CorruptionState.getServerState(restarted);
        assertEquals(List.of(3, 12345L, 2, false, true, false), List.of(loaded.corruptionLevel, loaded.ticksActive, loaded.dreamCount,
                loaded.strangerWarning1Sent, loaded.strangerWarning2Sent, loaded.strangerHelpTriggered));
        List<?> owners = restarted.method_30002().entities.stream().map(e -> ((DoppelgangerEntity) e).getOwnerUuid()).toList();
        // Arrays.asList is used because List.of rejects null. The owned clone comes first and the
        // unowned one reads null.
        assertEquals(java.util.Arrays.asList(player.uuid, null), owners);
    }

    @Test
    void aJoiningPlayersClientReceivesTheLevel() {
        state().corruptionLevel = 4;
        // The client disconnects first, so the level has to reach it through Alex's join rather
        // than an earlier sync.
        client.disconnect();
        server.join("Alex", 0);
        tick(1);
        assertEquals(4, ClientCorruptionState.corruptionLevel);
    }

    @Test
    void theTotemIsCraftedFromCorruptedShardsOnly() throws Exception {
        // Reads the recipe from the classpath and checks that the result id and every ingredient
        // id resolve in class_7923.field_41178 to the totem and the shard.
        try (var in = new java.io.InputStreamReader(getClass().getResourceAsStream("/data/the_other_side/recipes/banishment_totem.json"))) {
            JsonObject recipe = JsonParser.parseReader(in).getAsJsonObject();
            assertSame(TheOtherSide.BANISHMENT_TOTEM, class_7923.field_41178.get(new class_2960(recipe.getAsJsonObject("result").get("item").getAsString())));
            for (JsonElement ingredient : recipe.getAsJsonArray("ingredients")) {
                assertSame(TheOtherSide.CORRUPTED_SHARD, class_7923.field_41178.get(new class_2960(ingredient.getAsJsonObject().get("item").getAsString())));
            }
        }
    }

    /**
     * Counts only the states held in the world's block map that match block.
     */
    private long blocks(class_2248 block) {
        return player.world.blocks.values().stream().filter(s -> s.method_27852(block)).count();
    }

    private class_1588 hostile(double dx) {
        // An anonymous class_1588 subclass on an empty class_1299, placed dx blocks along x from
        // the player.
        class_1588 mob = new class_1588(new class_1299<>(null, null, null), player.world) {
        };
        mob.method_24203(player.x + dx, player.y, player.z);
        player.world.method_8649(mob);
        return mob;
    }
}
