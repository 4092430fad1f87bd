// Stand-in for Minecraft 1.21.1's BlockTags, not the game.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_16443 = new class_6862<>("beds");
    public static final class_6862<class_2248> field_22414 = new class_6862<>("climbable");
    public static final class_6862<class_2248> field_36327 = new class_6862<>("fall_damage_resetting");
}
