// Stand-in for Minecraft 1.21.1's Direction, not the game: only its Axis is used.
package net.minecraft;

public enum class_2350 {
    ;

    public enum class_2351 {
        field_11052
    }
}
