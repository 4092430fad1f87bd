// Stand-in for Minecraft 1.21.1's RaycastContext, not the game: the segment and how it treats fluids.
package net.minecraft;

public class class_3959 {
    final class_243 from;
    final class_243 to;
    final class_242 fluidHandling;

    public class_3959(class_243 from, class_243 to, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.from = from;
        this.to = to;
        this.fluidHandling = fluidHandling;
    }

    public enum class_3960 {
        field_17558
    }

    public enum class_242 {
        field_1347
    }
}
