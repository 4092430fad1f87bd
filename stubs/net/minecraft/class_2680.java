// Stand-in for Minecraft 1.21.1's BlockState, not the game: a block with its fluid, tags and collision shape.
package net.minecraft;

import java.util.Set;

public record class_2680(class_2248 block, class_265 shape, class_3610 fluid, Set<class_6862<class_2248>> tags) {
    public class_3610 method_26227() {
        return fluid;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tags.contains(tag);
    }

    public boolean method_26215() {
        return block == class_2246.AIR;
    }

    public class_265 method_26220(class_1922 world, class_2338 pos) {
        return shape;
    }
}
