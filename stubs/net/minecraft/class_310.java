// Stand-in for Minecraft 1.21.1's MinecraftClient, not the game: the host fills its fields.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_757 field_1773;
    public class_437 field_1755;
    public class_315 field_1690 = new class_315();
    public class_327 field_1772 = new class_327();
    public File field_1697;
    private final class_1041 window;

    /** Makes this the instance that method_1551 returns; the window may be null. */
    public class_310(File runDirectory, class_1041 window) {
        this.field_1697 = runDirectory;
        this.window = window;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }
}
