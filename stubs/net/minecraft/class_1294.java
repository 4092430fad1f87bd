// Stand-in for Minecraft 1.21.1's StatusEffects, not the game.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5906 = class_6880.of(new class_5321<>("slow_falling"), new class_1291());
    public static final class_6880<class_1291> field_5907 = class_6880.of(new class_5321<>("resistance"), new class_1291());
}
