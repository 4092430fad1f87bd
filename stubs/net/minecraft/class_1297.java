// Stand-in for Minecraft 1.21.1's Entity, not the game: feet position and sneaking.
package net.minecraft;

public class class_1297 {
    public final class_243 pos;
    public boolean sneaking;

    public class_1297(class_243 pos) {
        this.pos = pos;
    }

    /** The block under the feet: the one holding a point just below them. */
    public class_2338 method_23312() {
        return new class_2338((int) Math.floor(pos.x()), (int) Math.floor(pos.y() - 1.0E-5D), (int) Math.floor(pos.z()));
    }

    public double method_23318() {
        return pos.y();
    }

    public boolean method_5715() {
        return sneaking;
    }
}
