/*
 * Moves a player into the "dream" world and back, keeping per-player state in two static maps
 * keyed by UUID. teleportToDream saves the return spot in SAVED_POSITIONS, starts a 200-tick entry
 * in DREAM_TIMERS and raises dreamCount. tick, expected once per second, takes 20 off the timer
 * and calls wakeUp when it reaches zero. wakeUp clears both entries and returns the player to the
 * saved spot. The fifth dream differs: a DoppelgangerEntity is spawned in the dream, tick sends
 * its scripted lines, and waking sets corruption level 4 and spawns a StalkerEntity near the
 * player.
 */
package com.belnetra.theotherside.dream;

import com.belnetra.theotherside.TheOtherSide;
import com.belnetra.theotherside.entity.DoppelgangerEntity;
import com.belnetra.theotherside.entity.StalkerEntity;
import com.belnetra.theotherside.util.DebuffManager;
import com.belnetra.theotherside.world.CorruptionState;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public class DreamManager {

    /**
     * Holds one entry per player; a later teleportToDream for the same UUID replaces the earlier
     * position before it is used.
     */
    public static final Map<UUID, SavedPosition> SAVED_POSITIONS = new HashMap<>();
    /**
     * Remaining dream ticks per player; having a key here is what makes tick act for that player.
     */
    public static final Map<UUID, Integer> DREAM_TIMERS = new HashMap<>();

    /**
     * Snapshot of world key, coordinates and rotation, read back by wakeUp to return the player.
     */
    public static class SavedPosition {
        public final class_5321<class_1937> worldKey;
        public final double x;
        public final double y;
        public final double z;
        public final float yaw;
        public final float pitch;

        public SavedPosition(class_5321<class_1937> worldKey, double x, double y, double z, float yaw, float pitch) {
            this.worldKey = worldKey;
            this.x = x;
            this.y = y;
            this.z = z;
            this.yaw = yaw;
            this.pitch = pitch;
        }
    }

    /**
     * Saves the player's original location and teleports them to the dream dimension.
     */
    public static void teleportToDream(class_3222 player, CorruptionState state) {
        // Find server instance
        MinecraftServer server = player.method_5682();
        // Returns before anything is saved or changed.
        if (server == null) return;

        // Save current location
        SAVED_POSITIONS.put(player.method_5667(), new SavedPosition(
                player.method_51469().method_27983(),
                player.method_23317(), player.method_23318(), player.method_23321(),
                player.method_36454(), player.method_36455()
        ));

        // Get the Dream dimension world
        class_5321<class_1937> dreamWorldKey = class_5321.method_29179(class_7924.field_41223, new class_2960(TheOtherSide.MOD_ID, "dream"));
        // The position above is already saved at this point, so if this lookup fails the entry
        // stays in SAVED_POSITIONS with no timer, and tick never reaches wakeUp for it.
        class_3218 dreamWorld = server.method_3847(dreamWorldKey);

        if (dreamWorld != null) {
            // Build a small platform to avoid instant death fall
            class_2338 platformPos = new class_2338(0, 99, 0);
            // Covers x and z from -2 to 2 inclusive, 25 blocks at y 99; the arrival point (0.5,
            // 100, -1.5) lies over block z -2 and the clone's (0.5, 100, 1.5) over z 1, both
            // inside the platform.
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    dreamWorld.method_8501(platformPos.method_10069(x, 0, z), class_2246.field_10540.method_9564());
                }
            }

            // Teleport!
            player.method_14251(dreamWorld, 0.5, 100.0, -1.5, 0.0F, 0.0F);

            // Set dream timer (10 seconds = 200 ticks)
            DREAM_TIMERS.put(player.method_5667(), 200);

            // Incremented before the checks below, so the first dream is count 1 and reaches
            // sendDreamMessage case 1.
            state.dreamCount++;
            state.method_80();

            // Dream ambient sounds
            dreamWorld.method_43128(null, 0.5, 100.0, 0.5,
                    class_3417.field_14716, class_3419.field_15256, 1.0F, 0.5F);

            // Only exactly 5 spawns the clone; counts above 5 fall to the message branch and get
            // its default line.
            if (state.dreamCount == 5) {
                // Dream 5: Summon the Doppelganger inside the dream!
                DoppelgangerEntity clone = new DoppelgangerEntity(
                        TheOtherSide.DOPPELGANGER, dreamWorld);
                clone.setOwnerUuid(player.method_5667());
                clone.method_5808(0.5, 100.0, 1.5, 180.0F, 0.0F);
                // Face the player
                clone.method_5702(player.method_5671().method_9219(), player.method_19538());
                dreamWorld.method_8649(clone);
            } else {
                // Dream warnings
                sendDreamMessage(player, state.dreamCount);
            }
        } else {
            // No timer is set on this path, so nothing schedules a wake-up.
            player.method_7353(class_2561.method_43470("Error: Dream dimension failed to load.").method_27692(class_124.field_1061), false);
        }
    }

    /**
     * Tracks 10s timer for dream duration and triggers awakening
     */
    public static void tick(class_3222 player, CorruptionState state) {
        UUID uuid = player.method_5667();
        if (!DREAM_TIMERS.containsKey(uuid)) return;

        int ticks = DREAM_TIMERS.get(uuid);
        // Assumes one call per 20 ticks: from 200 the values run 180, 160, and so on down to 20,
        // and the tenth call reaches 0 and wakes the player.
        ticks -= 20;

        if (ticks <= 0) {
            wakeUp(player, state);
        } else {
            DREAM_TIMERS.put(uuid, ticks);
            
            // Progress messages for Dream 5
            if (state.dreamCount == 5) {
                // These checks match only because the timer moves in steps of 20 from 200: 160 is
                // the 2nd call, 100 the 5th and 40 the 8th.
                if (ticks == 160) {
                    player.method_7353(class_2561.method_43470("<Your Double> I was trapped in this dark void for centuries...").method_27695(class_124.field_1061, class_124.field_1056), false);
                } else if (ticks == 100) {
                    player.method_7353(class_2561.method_43470("<Your Double> But your naive presence here gave me the key to escape. Thank you.").method_27695(class_124.field_1061, class_124.field_1056), false);
                } else if (ticks == 40) {
                    player.method_7353(class_2561.method_43470("<Your Double> Now... look what is coming to your world!").method_27695(class_124.field_1061, class_124.field_1067), false);
                    // Ominous sound
                    player.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_14792, class_3419.field_15256, 1.0F, 0.5F);
                }
            } else {
                // Eerie dream ambience
                if (player.method_51469().method_27983().method_29177().method_12832().equals("dream")) {
                    // Plays only while the current world's path is "dream"; the namespace is not
                    // compared.
                    player.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_14564.comp_349(), class_3419.field_15256, 0.8F, 0.4F);
                }
            }
        }
    }

    /**
     * Teleports player back and spawns the StalkerEntity if they woke up from Dream 5.
     */
    public static void wakeUp(class_3222 player, CorruptionState state) {
        UUID uuid = player.method_5667();
        // Removed first, so tick stops calling here even if a later step returns early.
        DREAM_TIMERS.remove(uuid);

        SavedPosition saved = SAVED_POSITIONS.remove(uuid);
        // With no saved position nothing else happens: no teleport, no time change, no message.
        if (saved != null) {
            MinecraftServer server = player.method_5682();
            // Both map entries are already gone here, so an early return leaves the player in
            // place with no pending dream.
            if (server == null) return;

            class_3218 world = server.method_3847(saved.worldKey);
            if (world != null) {
                player.method_14251(world, saved.x, saved.y, saved.z, saved.yaw, saved.pitch);

                // Reset the overworld time to morning
                server.method_30002().method_29199(0L);

                // Wake up sound
                world.method_43128(null, saved.x, saved.y, saved.z,
                        class_3417.field_14726, class_3419.field_15248, 1.0F, 0.8F);

                // dreamCount is not changed on waking, so it still reads 5 right after the fifth
                // dream.
                if (state.dreamCount == 5) {
                    // Dream 5 Awakening! The Corruption jumps to level 4
                    state.corruptionLevel = 4;
                    state.method_80();
                    // Passes the same level 4 that was just stored in the state.
                    TheOtherSide.syncCorruptionToAll(server, 4);
                    DebuffManager.applyCorruptionDebuffs(player);
                    
                    // Lightning strike near the player
                    class_1538 lightning = class_1299.field_6112.method_5883(world);
                    if (lightning != null) {
                        // Placed 5 blocks along both x and z from the player, at the player's
                        // height.
                        lightning.method_24203(player.method_23317() + 5.0, player.method_23318(), player.method_23321() + 5.0);
                        world.method_8649(lightning);
                    }
                    
                    // Spawn the Stalker Boss nearby
                    StalkerEntity stalker = new StalkerEntity(
                            TheOtherSide.STALKER, world);
                    // Placed 15 blocks along both x and z at the player's height, with no check of
                    // the ground there.
                    stalker.method_5808(player.method_23317() + 15.0, player.method_23318(), player.method_23321() + 15.0, 0.0F, 0.0F);
                    world.method_8649(stalker);
                    
                    player.method_7353(class_2561.method_43470("<Unknown> NO! The Entity has escaped! It drained your life force and is now free!").method_27695(class_124.field_1075, class_124.field_1067), false);
                    player.method_7353(class_2561.method_43470("<Unknown> Build the Ancient Totem before it is too late! Defeat the corrupted monsters to harvest Shards...").method_27695(class_124.field_1075, class_124.field_1056), false);
                } else {
                    player.method_7353(class_2561.method_43470("You wake up sweating from a terrible nightmare...").method_27695(class_124.field_1080, class_124.field_1056), false);
                }
            }
        }
    }

    /**
     * Counts 1 to 4 each have their own line and any other count gets the default; teleportToDream
     * never sends count 5 here.
     */
    private static void sendDreamMessage(class_3222 player, int dreamCount) {
        String message = switch (dreamCount) {
            case 1 -> "Did you think closing your eyes would save you? You brought this plague.";
            case 2 -> "Look at what you have done to this world. It is rotting, just like your soul.";
            case 3 -> "I can feel your heartbeat. Every time you scream in your sleep, my chains grow weaker.";
            case 4 -> "Tomorrow... tomorrow there will be no bed left to wake up to. I am breaking free.";
            default -> "There is no escape anymore.";
        };

        player.method_7353(class_2561.method_43470("<???> " + message).method_27695(class_124.field_1061, class_124.field_1067), false);
    }
}
