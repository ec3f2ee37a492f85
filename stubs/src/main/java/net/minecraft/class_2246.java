// Stand-in for Minecraft's Blocks: the ones the mod names, and water.
package net.minecraft;

/**
 * Blocks here have an id and one state; Minecraft's carry settings, often several states, and sit
 * in the block registry.
 */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air");
    public static final class_2248 field_10219 = new class_2248("grass_block");
    public static final class_2248 field_10253 = new class_2248("coarse_dirt");
    public static final class_2248 field_10340 = new class_2248("stone");
    public static final class_2248 field_10428 = new class_2248("dead_bush");
    public static final class_2248 field_10479 = new class_2248("grass");
    public static final class_2248 field_10503 = new class_2248("oak_leaves");
    public static final class_2248 field_10515 = new class_2248("netherrack");
    public static final class_2248 field_10539 = new class_2248("birch_leaves");
    public static final class_2248 field_10540 = new class_2248("obsidian");
    public static final class_2248 field_10566 = new class_2248("dirt");
    public static final class_2248 field_22090 = new class_2248("soul_soil");
    public static final class_2248 field_22423 = new class_2248("crying_obsidian");
    public static final class_2248 field_28888 = new class_2248("deepslate");
    public static final class_2248 field_29031 = new class_2248("cobbled_deepslate");
    public static final class_2248 WATER = new class_2248("water");
}
