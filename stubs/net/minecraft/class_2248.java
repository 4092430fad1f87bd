// Stand-in for Minecraft 1.21.1's Block, not the game: the one state it has, listed by id in class_2246.
package net.minecraft;

import java.util.Set;

public class class_2248 {
    public final class_2680 state;

    @SafeVarargs
    public class_2248(String id, class_265 shape, class_3610 fluid, class_6862<class_2248>... tags) {
        this.state = new class_2680(this, shape, fluid, Set.of(tags));
        class_2246.BY_ID.put(id, this);
    }
}
