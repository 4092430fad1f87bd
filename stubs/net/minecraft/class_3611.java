// Stand-in for Minecraft 1.21.1's Fluid, not the game: only a type for fluid tags.
package net.minecraft;

public class class_3611 {
}
