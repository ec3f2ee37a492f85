// Stand-in for Minecraft's MutableText: a literal string with its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    /**
     * Formats pile up in this list, where the game merges them into one style.
     */
    public final List<class_124> formatting = new ArrayList<>();

    public class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        Collections.addAll(formatting, formats);
        return this;
    }

    @Override
    public String getString() {
        return text;
    }
}
