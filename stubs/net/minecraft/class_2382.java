// Stand-in for Minecraft 1.21.1's Vec3i, not the game: integer coordinates compared by value.
package net.minecraft;

public class class_2382 {
    private final int x;
    private final int y;
    private final int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int method_10264() {
        return y;
    }

    public int getZ() {
        return z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2382 that && x == that.x && y == that.y && z == that.z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        // Gives "1 2 3" for 1,2,3, not Minecraft's form with field names.
        return x + " " + y + " " + z;
    }
}
