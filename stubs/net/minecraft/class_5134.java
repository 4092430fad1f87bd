// Stand-in for Minecraft 1.21.1's EntityAttributes, not the game: the game's defaults.
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_49079 = class_6880.of(new class_5321<>("safe_fall_distance"), new class_1320(3.0D));
    public static final class_6880<class_1320> field_49077 = class_6880.of(new class_5321<>("fall_damage_multiplier"), new class_1320(1.0D));
}
