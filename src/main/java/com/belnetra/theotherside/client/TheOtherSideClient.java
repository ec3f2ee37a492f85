/*
 * Wires the client side: registers renderers and the Stalker model layer, opens the banishment
 * choice screen on request, and mirrors the corruption level into ClientCorruptionState. The
 * screamer packet sets an image index and a 20-tick timer; the HUD callback draws that image
 * full-screen while the end-of-tick handler counts the timer down to 0.
 */
package com.belnetra.theotherside.client;

import com.belnetra.theotherside.TheOtherSide;
import com.belnetra.theotherside.client.gui.BanishmentChoiceScreen;
import com.belnetra.theotherside.client.model.The_Distorted;
import com.belnetra.theotherside.client.renderer.DoppelgangerRenderer;
import com.belnetra.theotherside.client.renderer.StalkerRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5601;

public class TheOtherSideClient implements ClientModInitializer {
/**
 * Above 0 the overlay is drawn; it is set to 20 per screamer and lowered once per client tick.
 */
private static int screamerTimer = 0;
private static int screamerIndex = 1;

public static boolean hasShownDisclaimer = false;

public static final class_5601 STALKER_MODEL_LAYER = new class_5601(new class_2960(TheOtherSide.MOD_ID, "stalker"), "main");

@Override
public void onInitializeClient() {
ClientPlayNetworking.registerGlobalReceiver(TheOtherSide.CHOICE_PACKET, (client, handler, buf, responseSender) -> {
// The choice packet's buffer is never read; its arrival alone opens the screen on the client
// thread.
client.execute(() -> client.method_1507(new BanishmentChoiceScreen()));
});

EntityRendererRegistry.register(TheOtherSide.DOPPELGANGER, DoppelgangerRenderer::new);
EntityRendererRegistry.register(TheOtherSide.STALKER, StalkerRenderer::new);

EntityModelLayerRegistry.registerModelLayer(STALKER_MODEL_LAYER, The_Distorted::getTexturedModelData);

HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
if (screamerTimer > 0) {
int width = class_310.method_1551().method_22683().method_4486();
int height = class_310.method_1551().method_22683().method_4502();
class_2960 texture = new class_2960(TheOtherSide.MOD_ID, "textures/gui/screamer" + screamerIndex + ".png");
// Stretches the whole texture over the scaled window size, so any image size fills the screen.
drawContext.method_25290(texture, 0, 0, 0.0F, 0.0F, width, height, width, height);
}
});

ClientTickEvents.END_CLIENT_TICK.register(client -> {
if (screamerTimer > 0) screamerTimer--;
});

ClientPlayNetworking.registerGlobalReceiver(TheOtherSide.SCREAMER_PACKET, (client, handler, buf, responseSender) -> {
// Read on the networking thread before queuing, since only the int, not the buffer, is carried
// into the execute task.
int imageIndex = buf.readInt();
client.execute(() -> {
screamerIndex = imageIndex;
screamerTimer = 20; // 1 second
// The sound is skipped while no player or world is loaded, but the overlay still shows.
if (client.field_1724 != null && client.field_1687 != null) {
client.field_1687.method_43128(client.field_1724, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(), class_3417.field_14958, class_3419.field_15256, 1.5f, 1.8f);
}
});
});

ClientPlayNetworking.registerGlobalReceiver(TheOtherSide.CORRUPTION_SYNC_PACKET, (client, handler, buf, responseSender) -> {
int level = buf.readInt();
client.execute(() -> {
ClientCorruptionState.corruptionLevel = level;
});
});
}
}
