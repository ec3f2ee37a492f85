/*
 * Draws the doppelganger with the player model, using its owner's skin when that owner is in the
 * client's player list and the default skin otherwise.
 */
package com.belnetra.theotherside.client.renderer;

import com.belnetra.theotherside.entity.DoppelgangerEntity;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_640;
import net.minecraft.class_909;

public class DoppelgangerRenderer extends class_909<DoppelgangerEntity, class_591<DoppelgangerEntity>> {
    private static final class_2960 DEFAULT_SKIN = new class_2960("textures/entity/player/wide/steve.png");

    public DoppelgangerRenderer(class_5617.class_5618 context) {
        // false selects the wide-arm model, which matches the wide default skin path.
        super(context, new class_591<>(context.method_32167(class_5602.field_27577), false), 0.5f);
    }

    @Override
    public class_2960 method_3931(DoppelgangerEntity entity) {
        if (entity.getOwnerUuid() != null) {
            class_640 entry = class_310.method_1551().method_1562().method_2871(entity.getOwnerUuid());
            // A missing entry, such as an owner who isn't listed on this client, falls through to
            // DEFAULT_SKIN, as does a null owner.
            if (entry != null) return entry.method_2968();
        }
        return DEFAULT_SKIN;
    }
}
