// Stand-in for Minecraft 1.21.1's DrawContext, not a renderer: it records each fill and text in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text \"%s\" at %d,%d #%08X", text, x, y, color));
        // The shadow flag is ignored; Minecraft draws a shadow when it is true.
        return x + font.method_1727(text);
    }
}
