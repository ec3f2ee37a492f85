// Stand-in for Minecraft's SoundEvents: the ones the mod plays.
package net.minecraft;

/**
 * These sound events are only constructed, never registered, unlike the game, which registers each
 * under its identifier.
 */
public class class_3417 {
    public static final class_6880.class_6883<class_3414> field_14564 = new class_6880.class_6883<>(new class_3414("ambient.cave"));
    public static final class_3414 field_14688 = new class_3414("entity.wither.hurt");
    public static final class_3414 field_14713 = new class_3414("entity.enderman.scream");
    public static final class_3414 field_14716 = new class_3414("block.portal.travel");
    public static final class_3414 field_14726 = new class_3414("entity.player.breath");
    public static final class_3414 field_14792 = new class_3414("entity.wither.spawn");
    public static final class_3414 field_14802 = new class_3414("block.portal.ambient");
    public static final class_3414 field_14958 = new class_3414("entity.ghast.scream");
    public static final class_3414 field_15163 = new class_3414("entity.wither.ambient");
    public static final class_3414 field_21949 = new class_3414("block.soul_sand.break");
    public static final class_3414 field_38060 = new class_3414("block.sculk_shrieker.shriek");
}
