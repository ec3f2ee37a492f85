// Stand-in for Minecraft's ParticleTypes: the one the mod spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_22246 = new class_2400("soul_fire_flame");
}
