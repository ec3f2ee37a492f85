/*
 * Registers the mod's items and entity types, then hooks Fabric events that keep one server-wide
 * corruption state. A tick handler raises the level every 12000 ticks up to 3 and, every 20 ticks,
 * runs the corruption, dream and confrontation managers for each online player. Level changes
 * reach clients as a one-int packet, and a totem hit on a Stalker starts the banishment ritual
 * whose pending choice the leave and reset packets consume.
 */
package com.belnetra.theotherside;

import com.belnetra.theotherside.corruption.CorruptionManager;
import com.belnetra.theotherside.dream.DreamManager;
import com.belnetra.theotherside.dream.FinalConfrontationHandler;
import com.belnetra.theotherside.entity.DoppelgangerEntity;
import com.belnetra.theotherside.entity.StalkerEntity;
import com.belnetra.theotherside.util.DebuffManager;
import com.belnetra.theotherside.world.CorruptionState;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4048;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TheOtherSide implements ModInitializer {
public static final String MOD_ID = "the_other_side";
public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

/**
 * These ids must match the client's receivers; sync and screamer carry one int, and choice carries
 * nothing.
 */
public static final class_2960 CORRUPTION_SYNC_PACKET = new class_2960(MOD_ID, "corruption_sync");
public static final class_2960 SCREAMER_PACKET = new class_2960(MOD_ID, "screamer_packet");
public static final class_2960 CHOICE_PACKET = new class_2960(MOD_ID, "choice_packet");
public static final class_2960 LEAVE_ACTION_PACKET = new class_2960(MOD_ID, "leave_action");
public static final class_2960 RESET_ACTION_PACKET = new class_2960(MOD_ID, "reset_action");

public static final class_1792 CORRUPTED_SHARD = new class_1792(new class_1792.class_1793());
public static final class_1792 BANISHMENT_TOTEM = new class_1792(new class_1792.class_1793().method_7889(1));

/**
 * Registered while the class loads, so the types exist before onInitialize attaches attributes to
 * them.
 */
public static final class_1299<DoppelgangerEntity> DOPPELGANGER = class_2378.method_10230(
class_7923.field_41177,
new class_2960(MOD_ID, "doppelganger"),
FabricEntityTypeBuilder.create(class_1311.field_6302, DoppelgangerEntity::new)
.dimensions(class_4048.method_18385(0.6f, 1.8f)).build());

public static final class_1299<StalkerEntity> STALKER = class_2378.method_10230(
class_7923.field_41177,
new class_2960(MOD_ID, "stalker"),
FabricEntityTypeBuilder.create(class_1311.field_6302, StalkerEntity::new)
.dimensions(class_4048.method_18385(0.9f, 2.4f)).build());

@Override
public void onInitialize() {
LOGGER.info("Initializing THE OTHER SIDE mod by Example Studio");

class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "corrupted_shard"), CORRUPTED_SHARD);
class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "banishment_totem"), BANISHMENT_TOTEM);

FabricDefaultAttributeRegistry.register(DOPPELGANGER, DoppelgangerEntity.method_26828());
FabricDefaultAttributeRegistry.register(STALKER, StalkerEntity.createAttributes());

// Only a server-side hit on a Stalker with the totem in the attacking hand is intercepted; other
// attacks fall through to the default result.
AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
if (!world.method_8608() && entity instanceof StalkerEntity stalker) {
class_1799 stack = player.method_5998(hand);
if (stack.method_31574(BANISHMENT_TOTEM)) {
// Players passing the method_7337 check keep their totem; others lose one from the held stack.
if (!player.method_7337()) {
stack.method_7934(1);
}
FinalConfrontationHandler.startBanishmentRitual((class_3222) player, stalker);
return class_1269.field_5812;
}
}
return class_1269.field_5811;
});

// Receivers run off the server thread, so the work is queued with execute before touching
// PENDING_CHOICES or the player.
ServerPlayNetworking.registerGlobalReceiver(LEAVE_ACTION_PACKET, (server, player, handler, buf, responseSender) -> {
server.execute(() -> {
// Drops this player's pending choice, if any, before handing the farewell text to its network
// handler.
FinalConfrontationHandler.PENDING_CHOICES.remove(player.method_5667());
player.field_13987.method_14367(class_2561.method_43470("Thank you for your sacrifice. The Entity is sealed forever.").method_27695(class_124.field_1065, class_124.field_1067));
});
});

ServerPlayNetworking.registerGlobalReceiver(RESET_ACTION_PACKET, (server, player, handler, buf, responseSender) -> {
server.execute(() -> {
// Only a player offered the choice, or an operator, may reset the server's corruption.
if (!FinalConfrontationHandler.PENDING_CHOICES.remove(player.method_5667()) && !player.method_5687(2)) return;
// Zeroing ticksActive also restarts the 12000-tick escalation clock.
CorruptionState state = CorruptionState.getServerState(server);
state.corruptionLevel = 0;
state.ticksActive = 0L;
state.dreamCount = 0;
state.strangerWarning1Sent = false;
state.strangerWarning2Sent = false;
state.strangerHelpTriggered = false;
state.method_80();
// Only the sender's debuffs are cleared, though every client is resynced to 0.
DebuffManager.clearCorruptionDebuffs(player);
syncCorruptionToAll(server, 0);
player.method_7353(class_2561.method_43470("The cycle has been reset... Everything starts anew.").method_27695(class_124.field_1060, class_124.field_1056), false);
});
});

// Each respawn, whatever the alive flag, starts the new player object without corruption debuffs.
ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
DebuffManager.clearCorruptionDebuffs(newPlayer);
});

// The client field starts at 0, so each joiner is sent the current level at once.
ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
CorruptionState state = CorruptionState.getServerState(server);
syncCorruptionToPlayer(handler.field_14140, state.corruptionLevel);
});

CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
// Needs permission level 2; the argument rejects values outside 0 to 5 before executes runs.
dispatcher.register(class_2170.method_9247("theotherside")
.requires(source -> source.method_9259(2))
.then(class_2170.method_9247("set")
.then(class_2170.method_9244("level", IntegerArgumentType.integer(0, 5))
.executes(context -> {
int level = IntegerArgumentType.getInteger(context, "level");
class_2168 source = context.getSource();
MinecraftServer server = source.method_9211();
CorruptionState state = CorruptionState.getServerState(server);
state.corruptionLevel = level;
// Lowering re-arms the flags of higher levels: set 2 clears strangerWarning2Sent and
// strangerHelpTriggered but keeps strangerWarning1Sent, while set 0 clears all three and
// dreamCount.
if (level < 1) { state.strangerWarning1Sent = false; state.dreamCount = 0; }
if (level < 3) { state.strangerWarning2Sent = false; }
if (level < 4) { state.strangerHelpTriggered = false; }
state.method_80();
syncCorruptionToAll(server, level);
source.method_9226(() -> class_2561.method_43470("Corruption level set to " + level).method_27692(class_124.field_1060), true);
return 1;
}))));
});

ServerTickEvents.END_SERVER_TICK.register(server -> {
CorruptionState state = CorruptionState.getServerState(server);
// One count per server tick, so 12000 is ten minutes at 20 ticks per second.
state.ticksActive++;

// From level 0, ticks 12000, 24000 and 36000 raise it to 1, 2 and 3; later multiples change
// nothing, and each raise is synced and announced to all online players.
if (state.ticksActive > 0L && state.ticksActive % 12000L == 0L) {
if (state.corruptionLevel < 3) {
state.corruptionLevel++;
syncCorruptionToAll(server, state.corruptionLevel);
server.method_3760().method_14571().forEach(p -> {
p.method_7353(class_2561.method_43470("The air feels heavy. A strange presence is settling in...")
.method_27695(class_124.field_1080, class_124.field_1056), false);
});
}
}

// Every 20 ticks, roughly once a second, the managers run per player in this order and share one
// state object.
if (state.ticksActive % 20L == 0L) {
server.method_3760().method_14571().forEach(player -> {
CorruptionManager.tick(player, state);
DreamManager.tick(player, state);
FinalConfrontationHandler.tick(player);
});
}
});

EntitySleepEvents.START_SLEEPING.register((entity, sleepingPos) -> {
if (entity instanceof class_3222 player) {
// Prevent teleporting if already in dream
if (player.method_51469().method_27983().method_29177().method_12832().equals("dream")) {
return;
}
CorruptionState state = CorruptionState.getServerState(player.method_5682());
// From level 1 upward, any sleep outside the dream world sends the player there instead.
if (state.corruptionLevel >= 1) {
// Wake the player up before pulling them into the dream
player.method_7358(false, true);
DreamManager.teleportToDream(player, state);
}
}
});
}

/**
 * The client's sync receiver reads this single int with readInt.
 */
public static void syncCorruptionToPlayer(class_3222 player, int level) {
class_2540 buf = PacketByteBufs.create();
buf.writeInt(level);
ServerPlayNetworking.send(player, CORRUPTION_SYNC_PACKET, buf);
}

public static void syncCorruptionToAll(MinecraftServer server, int level) {
server.method_3760().method_14571().forEach(p -> syncCorruptionToPlayer(p, level));
}

/**
 * The client loads screamer plus the index plus .png, so index 2 shows screamer2.png.
 */
public static void sendScreamerToPlayer(class_3222 player, int imageIndex) {
class_2540 buf = PacketByteBufs.create();
buf.writeInt(imageIndex);
ServerPlayNetworking.send(player, SCREAMER_PACKET, buf);
}
}
