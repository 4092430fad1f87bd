// Stand-in for Minecraft 1.21.1's KeyBinding, not the game: a pressed state that the host sets.
package net.minecraft;

public class class_304 {
    public boolean pressed;

    public boolean method_1434() {
        return pressed;
    }
}
