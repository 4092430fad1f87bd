// Stand-in for NeoForge's GUI render events.
package net.neoforged.neoforge.client.event;

import net.minecraft.class_332;
import net.neoforged.bus.api.Event;

public abstract class RenderGuiEvent extends Event {
    private final class_332 guiGraphics;

    protected RenderGuiEvent(class_332 guiGraphics) {
        this.guiGraphics = guiGraphics;
    }

    public class_332 getGuiGraphics() {
        return guiGraphics;
    }

    public static class Post extends RenderGuiEvent {
        /**
         * Unlike NeoForge's, it takes no partial tick.
         */
        public Post(class_332 guiGraphics) {
            super(guiGraphics);
        }
    }
}
