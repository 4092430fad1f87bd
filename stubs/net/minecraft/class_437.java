// Stand-in for Minecraft 1.21.1's Screen, not the game: a screen with a title.
package net.minecraft;

public class class_437 {
    public final class_2561 title;

    public class_437(class_2561 title) {
        this.title = title;
    }
}
