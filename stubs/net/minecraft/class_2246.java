// Stand-in for Minecraft 1.21.1's Blocks, not the game: the blocks that the mod and the example use.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2246 {
    /** Every block below by id; declared first so that each block can list itself. */
    public static final Map<String, class_2248> BY_ID = new HashMap<>();

    public static final class_2248 AIR = new class_2248("air", class_265.EMPTY, class_3610.EMPTY);
    public static final class_2248 STONE = new class_2248("stone", class_265.FULL, class_3610.EMPTY);
    public static final class_2248 STONE_SLAB = new class_2248("stone_slab", new class_265(0.5D), class_3610.EMPTY);
    public static final class_2248 WATER = new class_2248("water", class_265.EMPTY, class_3610.WATER);
    public static final class_2248 LAVA = new class_2248("lava", class_265.EMPTY, class_3610.LAVA);
    public static final class_2248 field_10030 = new class_2248("slime_block", class_265.FULL, class_3610.EMPTY);
    public static final class_2248 field_10359 = new class_2248("hay_block", class_265.FULL, class_3610.EMPTY);
    public static final class_2248 RED_BED = new class_2248("red_bed", new class_265(0.5625D), class_3610.EMPTY, class_3481.field_16443);
    /**
     * Powder snow never collides here, unlike Minecraft, where the entity decides.
     */
    public static final class_2248 field_27879 = new class_2248("powder_snow", class_265.EMPTY, class_3610.EMPTY);
    public static final class_2248 field_10343 = new class_2248("cobweb", class_265.EMPTY, class_3610.EMPTY);
    public static final class_2248 LADDER = new class_2248("ladder", class_265.EMPTY, class_3610.EMPTY, class_3481.field_22414);
    /**
     * Scaffolding is a full untagged cube here; Minecraft varies its shape by entity and tags it
     * climbable.
     */
    public static final class_2248 field_16492 = new class_2248("scaffolding", class_265.FULL, class_3610.EMPTY);
    public static final class_2248 field_16999 = new class_2248("sweet_berry_bush", class_265.EMPTY, class_3610.EMPTY);
}
