/*
 * Checks the client side of the mod. It checks that loading registers the packet receivers, entity
 * renderers, model layer, HUD callback and client tick listener. It checks that corruption level 4
 * recolours class_1959 values, and that DisclaimerScreen comes before the first class_442 screen
 * and counts down. It also checks that both entity kinds render with the expected models and
 * textures. Each test uses the client and server prepared by GameTest and reads results from
 * recorded frame lines and static client state.
 */
package com.belnetra.theotherside;

import static org.junit.jupiter.api.Assertions.*;

import com.belnetra.theotherside.client.ClientCorruptionState;
import com.belnetra.theotherside.client.TheOtherSideClient;
import com.belnetra.theotherside.client.gui.DisclaimerScreen;
import com.belnetra.theotherside.entity.DoppelgangerEntity;

import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1959;
import net.minecraft.class_310;
import net.minecraft.class_442;

import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {
    @Test
    void loadingRegistersReceiversRenderersTheModelLayerTheHudAndTheClientTick() {
        assertTrue(ClientPlayNetworking.RECEIVERS.keySet().containsAll(List.of(TheOtherSide.CHOICE_PACKET, TheOtherSide.SCREAMER_PACKET, TheOtherSide.CORRUPTION_SYNC_PACKET)));
        assertTrue(EntityRendererRegistry.FACTORIES.keySet().containsAll(List.of(TheOtherSide.STALKER, TheOtherSide.DOPPELGANGER)));
        assertTrue(EntityModelLayerRegistry.PROVIDERS.containsKey(TheOtherSideClient.STALKER_MODEL_LAYER));
        // Each hook must have exactly one listener, so registering the HUD callback or tick hook
        // twice on load fails here.
        assertEquals(1, HudRenderCallback.EVENT.listeners.size());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
    }

    @Test
    void biomesTurnBloodRedFromLevelFour() {
        class_1959 biome = new class_1959(1, 2, 3, 4);
        // Level 3 is the last level that keeps the four values given to the constructor. At level
        // 4 all four getters must switch to fixed red shades.
        ClientCorruptionState.corruptionLevel = 3;
        assertEquals(List.of(1, 2, 3, 4), List.of(biome.method_8697(), biome.method_8687(), biome.method_8713(), biome.method_24376()));
        ClientCorruptionState.corruptionLevel = 4;
        assertEquals(List.of(0x550404, 0x990000, 0x330000, 0x220000), List.of(biome.method_8697(), biome.method_8687(), biome.method_8713(), biome.method_24376()));
        // corruptionLevel is static and shared by every test, so it is put back to 0 to keep red
        // colours out of later tests.
        ClientCorruptionState.corruptionLevel = 0;
    }

    @Test
    void theDisclaimerComesBeforeTheFirstTitleScreenOnlyAndReturnsToIt() {
        // hasShownDisclaimer is static, so it is cleared here so that the new class_310 is
        // expected to open DisclaimerScreen first.
        TheOtherSideClient.hasShownDisclaimer = false;
        class_310 fresh = new class_310();
        assertInstanceOf(DisclaimerScreen.class, fresh.screen);
        fresh.screen.press("CONTINUE");
        assertInstanceOf(class_442.class, fresh.screen);
        // A DisclaimerScreen wrapping a class_442 is opened by hand to test the countdown. After
        // 100 ticks it reads "1...", one tick later it reads ready, and by tick 1000 the wrapped
        // screen is back.
        fresh.method_1507(new DisclaimerScreen(new class_442()));
        for (int i = 0; i < 100; i++) fresh.tick();
        fresh.render();
        assertTrue(fresh.frame.lines.contains("text \"Entering nightmare in 1...\" at 213,175"));
        fresh.tick();
        fresh.render();
        assertTrue(fresh.frame.lines.contains("text \"Ready to play.\" at 213,175"));
        // The loop starts at 101 because 101 ticks have already run, so the total comes to 1000.
        for (int i = 101; i < 1000; i++) fresh.tick();
        assertInstanceOf(class_442.class, fresh.screen);
    }

    @Test
    void theStalkerAndTheDoppelgangersRenderWithTheirModelsAndTextures() {
        // The stalker is placed 5 blocks along x and turned to yaw 90. The first rendered part's
        // field_3675 must then equal 90 degrees in radians, within 0.05.
        spawnStalker(5, 0).method_5808(player.x + 5, player.y, player.z, 90, 0);
        DoppelgangerEntity owned = new DoppelgangerEntity(TheOtherSide.DOPPELGANGER, player.world);
        owned.setOwnerUuid(player.uuid);
        player.world.method_8649(owned);
        // One doppelganger has the player as owner and the other has none, and the two must render
        // with different texture ids.
        player.world.method_8649(new DoppelgangerEntity(TheOtherSide.DOPPELGANGER, player.world));
        client.render();
        assertTrue(client.frame.lines.containsAll(List.of(
                "entity the_other_side:stalker: The_Distorted scaled 2.5, texture the_other_side:textures/entity/stalker.png",
                "entity the_other_side:doppelganger: class_591 scaled 1.0, texture minecraft:skins/steve",
                "entity the_other_side:doppelganger: class_591 scaled 1.0, texture minecraft:textures/entity/player/wide/steve.png")));
        assertEquals(Math.toRadians(90), client.frame.parts.get(0).field_3675, 0.05);
    }
}
