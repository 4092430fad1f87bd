// Stand-in for Minecraft 1.21.1's Enchantments, not the game: registry keys.
package net.minecraft;

public class class_1893 {
    public static final class_5321<class_1887> field_9111 = new class_5321<>("protection");
    public static final class_5321<class_1887> field_9129 = new class_5321<>("feather_falling");
}
