// Stand-in for Minecraft 1.21.1's RenderTickCounter, not the game: the HUD callback's unused tick counter.
package net.minecraft;

public class class_9779 {
}
