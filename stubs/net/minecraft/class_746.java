// Stand-in for Minecraft 1.21.1's ClientPlayerEntity, not the game.
package net.minecraft;

public class class_746 extends class_1309 {
    public class_746(class_243 pos) {
        super(pos);
    }
}
