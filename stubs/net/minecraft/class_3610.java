// Stand-in for Minecraft 1.21.1's FluidState, not the game: the fluid tags a state is in.
package net.minecraft;

public record class_3610(class_6862<class_3611> tag) {
    public static final class_3610 EMPTY = new class_3610(null);
    public static final class_3610 WATER = new class_3610(class_3486.field_15517);
    public static final class_3610 LAVA = new class_3610(class_3486.field_15518);

    public boolean method_15767(class_6862<class_3611> other) {
        return tag != null && tag.equals(other);
    }
}
