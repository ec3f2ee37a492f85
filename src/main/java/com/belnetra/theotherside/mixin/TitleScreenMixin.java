/*
 * Runs at the start of class_442's init and, once per client run, swaps to a DisclaimerScreen
 * wrapping that screen.
 */
package com.belnetra.theotherside.mixin;

import com.belnetra.theotherside.client.TheOtherSideClient;
import com.belnetra.theotherside.client.gui.DisclaimerScreen;

import net.minecraft.class_310;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public class TitleScreenMixin {
    @Inject(method = "init", at = @At("HEAD"))
    private void showDisclaimerAtStartup(CallbackInfo info) {
        if (!TheOtherSideClient.hasShownDisclaimer) {
            // The flag is set before the new screen opens, so any later init call skips this
            // block.
            TheOtherSideClient.hasShownDisclaimer = true;
            class_310.method_1551().method_1507(new DisclaimerScreen((class_442) (Object) this));
        }
    }
}
