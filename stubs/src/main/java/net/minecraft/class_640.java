// Stand-in for Minecraft's PlayerListEntry: a listed player and the id of their skin.
package net.minecraft;

public record class_640(String name) {
    public class_2960 method_2968() {
        return new class_2960("skins/" + name.toLowerCase());
    }
}
