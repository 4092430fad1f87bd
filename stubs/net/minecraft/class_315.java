// Stand-in for Minecraft 1.21.1's GameOptions, not the game: only the player-list key.
package net.minecraft;

public class class_315 {
    public class_304 field_1907 = new class_304();
}
