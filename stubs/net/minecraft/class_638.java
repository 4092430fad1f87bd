// Stand-in for Minecraft 1.21.1's ClientWorld, not the game.
package net.minecraft;

public class class_638 extends class_1937 {
}
