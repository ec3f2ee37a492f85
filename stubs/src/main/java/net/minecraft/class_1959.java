// Stand-in for Minecraft's Biome: its sky, water, water fog and fog colours.
package net.minecraft;

public record class_1959(int sky, int water, int waterFog, int fog) {
    public int method_8697() {
        return sky;
    }

    public int method_8687() {
        return water;
    }

    public int method_8713() {
        return waterFog;
    }

    public int method_24376() {
        return fog;
    }
}
