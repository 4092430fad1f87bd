// Stand-in for Minecraft 1.21.1's GameRenderer, not the game: it hands out the camera.
package net.minecraft;

public class class_757 {
    private final class_4184 camera;

    public class_757(class_4184 camera) {
        this.camera = camera;
    }

    public class_4184 method_19418() {
        return camera;
    }
}
