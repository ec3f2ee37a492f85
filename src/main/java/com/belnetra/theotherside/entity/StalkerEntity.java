/*
 * A custom entity with a styled display name and three attribute overrides. On the server side
 * each tick, it counts ticks, finds the nearest player within 30 blocks, sends that player a
 * random whisper every 300 ticks and sends a screamer when the player is within 3 blocks, limited
 * by a 500-tick cooldown. When it dies, it drops CORRUPTED_SHARD and queues a replacement
 * StalkerEntity near the nearest player within 100 blocks, with lightning at the new position. In
 * water, it replaces inherited movement with its own damped, buoyant motion.
 */
package com.belnetra.theotherside.entity;

import com.belnetra.theotherside.TheOtherSide;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1639;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public class StalkerEntity extends class_1639 {
    /**
     * Counts ticks since creation; a whisper fires whenever this is a multiple of 300. Nothing in
     * this class resets it.
     */
    private int messageTicks = 0;
    /**
     * Ticks left before another screamer may be sent; 0 or below means ready. It is set to 500
     * after each one and lowered by one per tick.
     */
    private int jumpscareCooldown = 0;

    public StalkerEntity(class_1299<? extends class_1639> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5665(class_2561.method_43470("The Unleashed Entity")
                .method_27695(class_124.field_1079, class_124.field_1067));
        this.method_5880(true);
    }

    public static class_5132.class_5133 createAttributes() {
        // Starts from the class_1588.method_26918 defaults and overrides three attributes with
        // 80.0, 0.35 and 4.0.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 80.0D)
                .method_26868(class_5134.field_23719, 0.35D)
                .method_26868(class_5134.field_23721, 4.0D);
    }

    /**
     * Keeps daylight from setting the entity on fire.
     */
    @Override
    public boolean method_5972() {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Both timers advance only inside this branch, so they count ticks only where method_8608
        // is false.
        if (!this.method_37908().method_8608()) {
            messageTicks++;
            if (jumpscareCooldown > 0) jumpscareCooldown--;

            // Check players in range of 30 blocks
            class_1657 player = this.method_37908().method_18460(this, 30.0D);
            // The pattern match rejects a null result, when no player is in range, and gives the
            // typed reference the messaging calls need.
            if (player instanceof class_3222 serverPlayer) {
                // Periodically send creepy whispers to targets
                if (messageTicks % 300 == 0) { // 15-second interval
                    sendCreepyWhisper(serverPlayer);
                }

                // Check proximity for terrifying jumpscare (within 3 blocks)
                if (this.method_5858(serverPlayer) < 9.0D && jumpscareCooldown <= 0) {
                    // method_43048(3) yields 0 to 2, so the index is 1, 2 or 3.
                    int randomImageIndex = 1 + this.field_5974.method_43048(3);
                    TheOtherSide.sendScreamerToPlayer(serverPlayer, randomImageIndex);
                    jumpscareCooldown = 500; // 25-second jumpscare cooldown
                }
            }
        }
    }

    private void sendCreepyWhisper(class_3222 player) {
        String[] whispers = {
                "It is all your fault...",
                "You opened the door. You let me out.",
                "There is nowhere left to run.",
                "Do you hear their screams? You did this."
        };
        // The bound is the array length, so adding or removing lines needs no other change.
        String whisper = whispers[this.field_5974.method_43048(whispers.length)];
        player.method_7353(class_2561.method_43470("<The Entity> " + whisper).method_27695(class_124.field_1061, class_124.field_1056), false);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
        if (!this.method_37908().method_8608()) {
            // Drop Corrupted Shard
            this.method_5706(TheOtherSide.CORRUPTED_SHARD);

            // Trigger continuous loop boss battle at server
            MinecraftServer server = this.method_5682();
            // When method_5682 returns null, the shard still drops but no replacement spawns.
            if (server != null) {
                class_3218 world = (class_3218) this.method_37908();
                // Queued with server.execute, so it runs as a later task on the server rather than
                // inside this death call. The nearest-player search uses this entity's position
                // when the task runs.
                server.execute(() -> {
                    // The 100-block radius is wider than the 30-block tick search. With no server
                    // player inside it, nothing spawns and the chain of bosses ends.
                    class_1657 closestPlayer = world.method_18460(this, 100.0D);
                    if (closestPlayer instanceof class_3222 player) {
                        // Spawn another StalkerEntity near the player
                        StalkerEntity nextBoss = new StalkerEntity(TheOtherSide.STALKER, world);
                        // Offsets +15 on the first and third coordinates at the player's height,
                        // with zero rotation. For example, a player at (100, 64, -20) gets the new
                        // boss at (115, 64, -5).
                        nextBoss.method_5808(
                                player.method_23317() + 15.0D,
                                player.method_23318(),
                                player.method_23321() + 15.0D,
                                0.0f, 0.0f);
                        world.method_8649(nextBoss);

                        // Lightning strike at the new boss
                        class_1538 lightning = class_1299.field_6112.method_5883(world);
                        // If method_5883 returns null, only the lightning is skipped; the new boss
                        // has already been added.
                        if (lightning != null) {
                            lightning.method_24203(nextBoss.method_23317(), nextBoss.method_23318(), nextBoss.method_23321());
                            world.method_8649(lightning);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void method_6091(class_243 movementInput) {
        // Swimming movement while in water
        if (this.method_5787() && this.method_5799()) {
            this.method_5724(0.08f, movementInput);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_18805(0.8, 0.8, 0.8)); // Water resistance
            
            // Rise faster when the target is above
            double buoyancy = 0.05;
            if (this.method_5968() != null && this.method_5968().method_23318() > this.method_23318()) {
                buoyancy = 0.12;
            }
            // Added after the 0.8 damping, so an entity at rest gains exactly 0.05, or 0.12 when
            // its target is higher, in upward speed this tick.
            this.method_18799(this.method_18798().method_1031(0.0, buoyancy, 0.0));
        } else {
            // Failing either water check falls back to the inherited movement.
            super.method_6091(movementInput);
        }
    }
}
