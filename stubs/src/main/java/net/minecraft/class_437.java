// Stand-in for Minecraft's Screen: a title, its size, its buttons, and a button pressed by its label.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final class_2561 title;
    protected class_310 field_22787;
    public int field_22789, field_22790;
    public class_327 field_22793 = new class_327();
    public final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25393() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        buttons.forEach(button -> button.render(context));
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25422() {
        return true;
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    /**
     * Not a game method: presses the first button whose label text matches, throws when none does,
     * and never checks whether it is active.
     */
    public void press(String label) {
        class_4185 button = buttons.stream().filter(b -> b.label.getString().equals(label)).findFirst().orElseThrow();
        button.action.onPress(button);
    }
}
