// Stand-in for Minecraft 1.21.1's StatusEffectInstance, not the game.
package net.minecraft;

public record class_1293(class_6880<class_1291> effect, int amplifier) {
    public int method_5578() {
        return amplifier;
    }
}
