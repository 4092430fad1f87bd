// Stand-in for Minecraft 1.21.1's Vec3d, not the game.
package net.minecraft;

import org.joml.Vector3f;

/**
 * Coordinates here are record accessors x(), y() and z(), whereas the game's Vec3d exposes them as
 * public fields.
 */
public record class_243(double x, double y, double z) {
    public class_243(Vector3f vector) {
        this(vector.x, vector.y, vector.z);
    }

    public class_243 method_1019(class_243 other) {
        return new class_243(x + other.x, y + other.y, z + other.z);
    }

    public class_243 method_1021(double factor) {
        return new class_243(x * factor, y * factor, z * factor);
    }
}
