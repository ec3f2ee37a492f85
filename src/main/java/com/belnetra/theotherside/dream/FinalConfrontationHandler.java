/*
 * Runs a timed banishment ritual against one StalkerEntity, keeping its state in static fields
 * that all players share, so only one ritual runs at a time and a new start replaces the stored
 * player and boss. startBanishmentRitual sets a 100-tick counter; tick acts only for the stored
 * player, takes 20 off per call and hits a living boss with lightning, particles and sound. When
 * the counter reaches zero the boss is removed, closing lines are sent, the player is added to
 * PENDING_CHOICES and CHOICE_PACKET is sent with an empty buffer.
 */
package com.belnetra.theotherside.dream;

import com.belnetra.theotherside.TheOtherSide;
import com.belnetra.theotherside.entity.StalkerEntity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class FinalConfrontationHandler {

    /**
     * -1 marks no ritual; tick returns whenever this is zero or below.
     */
    private static int ritualTicks = -1;
    private static StalkerEntity activeBoss = null;
    private static class_3222 activePlayer = null;
    /**
     * Players sent the end choice who have not yet answered it.
     */
    public static final Set<UUID> PENDING_CHOICES = new HashSet<>();

    /**
     * Started when the player strikes the Stalker Boss with the Banishment Totem
     */
    public static void startBanishmentRitual(class_3222 player, StalkerEntity stalker) {
        activePlayer = player;
        activeBoss = stalker;
        // With steps of 20 this gives five tick calls: 80, 60, 40, 20 and 0, the last one
        // finishing.
        ritualTicks = 100; // 5 seconds ritual
        
        stalker.method_5977(true); // freeze his AI
        // Clears any motion the boss had when struck.
        stalker.method_18800(0.0, 0.0, 0.0);

        player.method_7353(class_2561.method_43470("<Unknown> The portal is opening! Keep striking him! Hold on!").method_27695(class_124.field_1075, class_124.field_1067), false);
    }

    /**
     * Tick system to manage the dramatic sequence and wrap up once finished
     */
    public static void tick(class_3222 player) {
        // Calls for other players, or with no ritual running, change nothing.
        if (activePlayer == null || !activePlayer.method_5667().equals(player.method_5667()) || ritualTicks <= 0) return;

        ritualTicks -= 20;

        class_3218 world = player.method_51469();
        
        // Dramatic lightning striking the boss
        if (activeBoss != null && activeBoss.method_5805()) {
            class_1538 lightning = class_1299.field_6112.method_5883(world);
            if (lightning != null) {
                lightning.method_24203(activeBoss.method_23317(), activeBoss.method_23318(), activeBoss.method_23321());
                world.method_8649(lightning);
            }
            
            // Burst particles from the boss
            world.method_14199(class_2398.field_22246,
                    activeBoss.method_23317(), activeBoss.method_23318() + 1.0, activeBoss.method_23321(),
                    60, 0.6, 1.2, 0.6, 0.15);

            // Powerful sound layers
            world.method_43128(null, activeBoss.method_23317(), activeBoss.method_23318(), activeBoss.method_23321(),
                    class_3417.field_14688, class_3419.field_15251, 1.5F, 0.5F);
            
            // Sent on the third call, and only if the boss is still alive then.
            if (ritualTicks == 40) {
                player.method_7353(class_2561.method_43470("<Unknown> Almost there! He is losing control!").method_27695(class_124.field_1075, class_124.field_1056), false);
            }
        }

        // If ritual finishes successfully!
        if (ritualTicks <= 0) {
            // Reset so later calls stop at the guard until a new ritual starts.
            ritualTicks = -1;
            
            // Banish the Boss entity forever!
            if (activeBoss != null) {
                activeBoss.method_31472();
                // Cleared after removal so the next ritual starts without a stale boss.
                activeBoss = null;
            }

            player.method_7353(class_2561.method_43470("<Unknown> We did it... He is sealed away once again.").method_27692(class_124.field_1075), false);
            player.method_7353(class_2561.method_43470("<Unknown> But there is a price. To lock the doors of this nightmare forever, you must make a choice.").method_27695(class_124.field_1075, class_124.field_1067), false);
            
            // Prompt the end choice GUI
            PENDING_CHOICES.add(player.method_5667());
            ServerPlayNetworking.send(player, TheOtherSide.CHOICE_PACKET, PacketByteBufs.empty());
            activePlayer = null;
        }
    }
}
