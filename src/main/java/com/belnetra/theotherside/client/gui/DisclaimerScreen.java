/*
 * Shows a warning screen that hands control back to the screen it was opened from, either when
 * CONTINUE is pressed or after the tick method has counted 1000 ticks. Render shows a countdown
 * taken from the same counter, and it turns into a ready message long before the automatic close.
 * Closing is overridden so that both paths call method_1507 with the stored parent.
 */
package com.belnetra.theotherside.client.gui;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class DisclaimerScreen extends class_437 {
    private final class_437 parent;
    /**
     * Counts ticks since construction, and init never resets it, so rebuilding the widgets on a
     * resize keeps the elapsed time.
     */
    private int ticksActive = 0;

    public DisclaimerScreen(class_437 parent) {
        super(class_2561.method_43470("Warning"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.method_37063(class_4185.method_46430(class_2561.method_43470("CONTINUE").method_27692(class_124.field_1067), b -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 50, this.field_22790 - 40, 100, 20).method_46431());
    }

    @Override
    public void method_25393() {
        super.method_25393();
        ticksActive++;
        // At 20 ticks a second, 1000 ticks close the screen after about 50 seconds.
        if (this.ticksActive >= 1000) this.method_25419();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF000000);
        
        // Warning Header
        context.method_27534(this.field_22793, class_2561.method_43470("WARNING").method_27695(class_124.field_1061, class_124.field_1067, class_124.field_1073), this.field_22789 / 2, this.field_22790 / 2 - 50, 0xFFFFFF);
        
        // Specific Warnings
        context.method_27534(this.field_22793, class_2561.method_43470("Headphones are highly recommended for the best immersion.").method_27695(class_124.field_1075, class_124.field_1056), this.field_22789 / 2, this.field_22790 / 2 - 20, 0xFFFFFF);
        context.method_27534(this.field_22793, class_2561.method_43470("Some images and lighting effects may disturb sensitive players.").method_27692(class_124.field_1080), this.field_22789 / 2, this.field_22790 / 2 + 5, 0xFFFFFF);
        context.method_27534(this.field_22793, class_2561.method_43470("This mod contains intense psychological horror and jumpscares.").method_27692(class_124.field_1080), this.field_22789 / 2, this.field_22790 / 2 + 25, 0xFFFFFF);

        // Integer division floors the result: at tick 45, (120 - 45) / 20 = 3, so "3" is shown.
        // From tick 101 the result is 0 and the ready line appears, and past tick 120 the negative
        // quotient is clamped to 0.
        int remainingSeconds = Math.max(0, (120 - this.ticksActive) / 20);
        if (remainingSeconds > 0) context.method_27534(this.field_22793, class_2561.method_43470("Entering nightmare in " + remainingSeconds + "...").method_27692(class_124.field_1079), this.field_22789 / 2, this.field_22790 / 2 + 55, 0xFFFFFF);
        else context.method_27534(this.field_22793, class_2561.method_43470("Ready to play.").method_27692(class_124.field_1060), this.field_22789 / 2, this.field_22790 / 2 + 55, 0xFFFFFF);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        // This does not call super, so the stored parent is restored instead of the default close
        // behavior, and nothing happens if there is no client.
        if (this.field_22787 != null) this.field_22787.method_1507(parent);
    }
}
