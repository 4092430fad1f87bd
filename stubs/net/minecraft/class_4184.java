// Stand-in for Minecraft 1.21.1's Camera, not the game: a position with pitch and yaw in degrees.
package net.minecraft;

import org.joml.Vector3f;

public class class_4184 {
    private final class_243 pos;
    private final float pitch;
    private final float yaw;

    public class_4184(class_243 pos, float pitch, float yaw) {
        this.pos = pos;
        this.pitch = pitch;
        this.yaw = yaw;
    }

    public boolean method_19332() {
        return pos != null;
    }

    public float method_19329() {
        return pitch;
    }

    public class_243 method_19326() {
        return pos;
    }

    /** The unit look vector: yaw 0 faces +Z, yaw 90 faces -X, pitch 90 looks straight down. */
    public Vector3f method_19335() {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(yaw);
        return new Vector3f((float) (-Math.sin(yawRad) * Math.cos(pitchRad)), (float) -Math.sin(pitchRad), (float) (Math.cos(yawRad) * Math.cos(pitchRad)));
    }
}
