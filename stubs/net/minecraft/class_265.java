// Stand-in for Minecraft 1.21.1's VoxelShape, not the game: empty, or a box over the whole cell up to a top between 0 and 1.
package net.minecraft;

public record class_265(double top) {
    public static final class_265 EMPTY = new class_265(0.0D);
    public static final class_265 FULL = new class_265(1.0D);

    public boolean method_1110() {
        return top <= 0.0D;
    }

    public double method_1105(class_2350.class_2351 axis) {
        return axis == class_2350.class_2351.field_11052 ? top : 1.0D;
    }
}
