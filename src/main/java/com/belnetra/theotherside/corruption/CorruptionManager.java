package com.belnetra.theotherside.corruption;

import com.belnetra.theotherside.TheOtherSide;
import com.belnetra.theotherside.world.CorruptionState;

import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1429;
import net.minecraft.class_1588;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class CorruptionManager {

    /**
     * Shared by all calls; nothing here seeds it, so block picks, buffs, flee targets and sounds
     * differ on every run.
     */
    private static final Random RANDOM = new Random();

    /**
     * Called every second (20 ticks) to apply corruption effects
     */
    public static void tick(class_3222 player, CorruptionState state) {
        class_3218 world = player.method_51469();
        int level = state.corruptionLevel;

        // Level 0 is baseline (no effects)
        if (level <= 0) {
            // Still runs at level 0 so the totem help message can fire before any corruption.
            handleStrangerMessages(player, state);
            return;
        }

        // Dynamic active area based on corruption level
        int radius = 6 + (level * 2); // grows by 2 blocks per level
        // Level 1 samples 5 blocks per call, level 5 samples 25.
        int iterations = level * 5;   // number of random blocks evaluated per cycle

        for (int i = 0; i < iterations; i++) {
            // nextInt(2r) - r yields an offset of -r..r-1: with r = 8 that is -8..7.
            int rx = player.method_31477() + RANDOM.nextInt(radius * 2) - radius;
            int ry = player.method_31478() + RANDOM.nextInt(4) - 2; // check 2 below to 1 above
            int rz = player.method_31479() + RANDOM.nextInt(radius * 2) - radius;
            class_2338 targetPos = new class_2338(rx, ry, rz);

            corruptSingleBlock(world, targetPos, level);
        }

        // Entity Control & AI Corruption (Level 3+)
        if (level >= 3) {
            // Box grows 30 blocks each way around the player's block, so it spans about 61 blocks
            // per side.
            class_238 searchBox = new class_238(player.method_24515()).method_1014(30.0);
            
            // Corrupt hostile mobs (buff them and auto-target player)
            List<class_1588> hostiles = world.method_8390(class_1588.class, searchBox, entity -> true);
            for (class_1588 hostile : hostiles) {
                // Short level II buffs, refreshed every cycle
                hostile.method_6092(new class_1293(class_1294.field_5910, 100, 1, true, false));
                hostile.method_6092(new class_1293(class_1294.field_5904, 100, 1, true, false));
                
                // Force them to track and chase the player if not already doing so
                if (hostile.method_5968() == null) {
                    hostile.method_5980(player);
                }
            }
        }

        // Corrupt passive mobs (panic and flee, level 4+)
        if (level >= 4) {
            // A separate box of the same size, since the level-3 one goes out of scope.
            class_238 searchBox = new class_238(player.method_24515()).method_1014(30.0);
            List<class_1429> animals = world.method_8390(class_1429.class, searchBox, entity -> true);
            for (class_1429 animal : animals) {
                // Skipped while the navigation is still following a path, so a flee target is not
                // replaced on every cycle.
                if (!animal.method_5942().method_23966()) {
                    // Run off towards a random nearby spot
                    double fleeX = animal.method_23317() + (RANDOM.nextDouble() * 20.0 - 10.0);
                    double fleeZ = animal.method_23321() + (RANDOM.nextDouble() * 20.0 - 10.0);
                    // The (int) casts truncate toward zero, so the Y lookup can be one column off
                    // for negative coordinates.
                    double fleeY = world.method_8624(class_2902.class_2903.field_13197, (int) fleeX, (int) fleeZ);
                    animal.method_5942().method_6337(fleeX, fleeY, fleeZ, 1.8); // escape at beyond normal speed
                    
                    // Frequent eerie squeals
                    if (RANDOM.nextFloat() < 0.15F) {
                        animal.method_5966();
                    }
                }
            }
        }

        // Environmental Audio Distortions
        // Creepy ambient sounds based on corruption level
        if (RANDOM.nextFloat() < 0.05F) { // 5% chance every second
            playCreepyAmbientSound(world, player, level);
        }

        // Handle Mysterious Stranger messages based on level
        handleStrangerMessages(player, state);
    }

    /**
     * Phases of block corruption
     */
    private static void corruptSingleBlock(class_3218 world, class_2338 pos, int level) {
        // All checks below test this one snapshot, not the state after a write. The block sets in
        // the three tiers do not overlap, so one call changes a block at most once. Grass becomes
        // coarse dirt here and only reaches soul soil on a later visit.
        class_2680 currentState = world.method_8320(pos);
        boolean corrupted = false;

        // Level 1+: grass decays and some blocks vanish
        if (level >= 1) {
            if (currentState.method_27852(class_2246.field_10219)) {
                world.method_8501(pos, class_2246.field_10253.method_9564());
                corrupted = true;
            } else if (currentState.method_27852(class_2246.field_10503) || currentState.method_27852(class_2246.field_10539)) {
                if (RANDOM.nextFloat() < 0.4F) {
                    world.method_8501(pos, class_2246.field_10124.method_9564());
                    corrupted = true;
                }
            }
        }

        // Level 3+: ground and stone turn into darker variants
        if (level >= 3) {
            if (currentState.method_27852(class_2246.field_10253) || currentState.method_27852(class_2246.field_10566)) {
                world.method_8501(pos, class_2246.field_22090.method_9564());
                corrupted = true;
            } else if (currentState.method_27852(class_2246.field_10340)) {
                world.method_8501(pos, class_2246.field_29031.method_9564());
                corrupted = true;
            } else if (currentState.method_27852(class_2246.field_10479)) {
                world.method_8501(pos, class_2246.field_10428.method_9564());
                corrupted = true;
            }
        }

        // Level 5: the strongest decay
        if (level >= 5) {
            if (currentState.method_27852(class_2246.field_29031) || currentState.method_27852(class_2246.field_28888)) {
                world.method_8501(pos, class_2246.field_10515.method_9564());
                corrupted = true;
            } else if (currentState.method_27852(class_2246.field_22090) && RANDOM.nextFloat() < 0.15F) {
                // Rare transformation
                world.method_8501(pos, class_2246.field_22423.method_9564());
                corrupted = true;
            }
        }

        // One decay sound per changed block, pitch 0.5 to 0.8.
        if (corrupted) {
            // Subtle decay sound
            world.method_43128(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), class_3417.field_21949, class_3419.field_15245, 0.25F, 0.5F + RANDOM.nextFloat() * 0.3F);
        }
    }

    /**
     * Plays creepy sounds with a cinematic flavor
     */
    private static void playCreepyAmbientSound(class_3218 world, class_3222 player, int level) {
        class_3414 sound;
        float volume = 0.7F;
        // Pitch ranges from 0.5 to 0.9.
        float pitch = 0.5F + RANDOM.nextFloat() * 0.4F;

        // Bands are 1–2, 3–4 and 5+; level 0 never gets here because tick returns first.
        if (level <= 2) {
            sound = class_3417.field_14564.comp_349();
        } else if (level <= 4) {
            // Mid-level sounds
            if (RANDOM.nextBoolean()) {
                sound = class_3417.field_14713;
                volume = 0.4F;
            } else {
                sound = class_3417.field_14802;
            }
        } else {
            // Top-level sounds
            if (RANDOM.nextBoolean()) {
                sound = class_3417.field_15163;
            } else {
                sound = class_3417.field_38060;
                volume = 0.6F;
            }
        }

        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), sound, class_3419.field_15256, volume, pitch);
    }

    /**
     * Simulates chat/communication from the Mysterious Stranger based on local triggers
     */
    private static void handleStrangerMessages(class_3222 player, CorruptionState state) {
        // Level 1 delivery
        if (state.corruptionLevel == 1 && !state.strangerWarning1Sent) {
            player.method_7353(class_2561.method_43470("<Unknown> Do not trust the dreams. It wants you to sleep.").method_27695(class_124.field_1075, class_124.field_1056), false);
            state.strangerWarning1Sent = true;
            state.method_80();
        }

        // Level 3 delivery
        if (state.corruptionLevel == 3 && !state.strangerWarning2Sent) {
            player.method_7353(class_2561.method_43470("<Unknown> The world is decaying. You need to find a way to trap it. I am trying to search for a solution...").method_27695(class_124.field_1075, class_124.field_1056), false);
            state.strangerWarning2Sent = true;
            state.method_80();
        }

        // Help delivery if totem is crafted
        boolean hasTotem = false;
        // Scans every inventory slot on each call, even after the help message has gone out.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_31574(TheOtherSide.BANISHMENT_TOTEM)) {
                hasTotem = true;
                break;
            }
        }

        if (hasTotem && !state.strangerHelpTriggered) {
            player.method_7353(class_2561.method_43470("<Unknown> You have crafted the Banishment Totem! Track the Entity down, and STRIKE him with the totem in your hand to start the banishment ritual!").method_27695(class_124.field_1075, class_124.field_1067), false);
            state.strangerHelpTriggered = true;
            state.method_80();
        }
    }
}
