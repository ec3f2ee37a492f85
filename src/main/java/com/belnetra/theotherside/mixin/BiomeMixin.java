package com.belnetra.theotherside.mixin;

import com.belnetra.theotherside.client.ClientCorruptionState;

import net.minecraft.class_1959;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Overrides apply only from corruption level 4 up. Below that, each method falls through to the
 * biome's own color.
 */
@Mixin(class_1959.class)
public class BiomeMixin {
    /**
     * Injected at HEAD and cancellable, so setting a return value skips the original computation.
     */
    @Inject(method = "getSkyColor", at = @At("HEAD"), cancellable = true)
    private void modifySkyColor(CallbackInfoReturnable<Integer> info) {
        // Change sky color to blood-red at level 4+
        if (ClientCorruptionState.corruptionLevel >= 4) {
            info.setReturnValue(0x550404); // Dark Blood Red
        }
    }

    /**
     * The same level-4 threshold as the sky keeps all four colors switching together.
     */
    @Inject(method = "getWaterColor", at = @At("HEAD"), cancellable = true)
    private void modifyWaterColor(CallbackInfoReturnable<Integer> info) {
        // Change water color to blood-red at level 4+
        if (ClientCorruptionState.corruptionLevel >= 4) {
            info.setReturnValue(0x990000); // Deep Blood Red water
        }
    }

    @Inject(method = "getWaterFogColor", at = @At("HEAD"), cancellable = true)
    private void modifyWaterFogColor(CallbackInfoReturnable<Integer> info) {
        // Change underwater fog to dark red at level 4+
        if (ClientCorruptionState.corruptionLevel >= 4) {
            info.setReturnValue(0x330000);
        }
    }

    @Inject(method = "getFogColor", at = @At("HEAD"), cancellable = true)
    private void modifyFogColor(CallbackInfoReturnable<Integer> info) {
        // Change general fog to dark red at level 4+
        if (ClientCorruptionState.corruptionLevel >= 4) {
            info.setReturnValue(0x220000);
        }
    }
}
