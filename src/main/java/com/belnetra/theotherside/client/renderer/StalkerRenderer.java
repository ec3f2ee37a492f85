/*
 * Renders the stalker with The_Distorted baked from STALKER_MODEL_LAYER, always with one fixed
 * texture, scaled up evenly.
 */
package com.belnetra.theotherside.client.renderer;

import com.belnetra.theotherside.TheOtherSide;
import com.belnetra.theotherside.client.TheOtherSideClient;
import com.belnetra.theotherside.client.model.The_Distorted;
import com.belnetra.theotherside.entity.StalkerEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class StalkerRenderer extends class_927<StalkerEntity, The_Distorted> {
    private static final class_2960 TEXTURE = new class_2960(TheOtherSide.MOD_ID, "textures/entity/stalker.png");

    public StalkerRenderer(class_5617.class_5618 ctx) {
        super(ctx, new The_Distorted(ctx.method_32167(TheOtherSideClient.STALKER_MODEL_LAYER)), 0.5f);
    }

    @Override
    protected void method_4042(StalkerEntity entity, class_4587 matrices, float amount) {
        // Scaling all three axes by 2.5 is applied before the model is drawn, so the 8-unit-tall
        // body box ends up 20 units tall.
        matrices.method_22905(2.5f, 2.5f, 2.5f);
    }

    @Override
    public class_2960 method_3931(StalkerEntity entity) {
        return TEXTURE;
    }
}
