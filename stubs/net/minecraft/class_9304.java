// Stand-in for Minecraft 1.21.1's ItemEnchantmentsComponent, not the game: enchantment levels by entry.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;

public class class_9304 {
    private final Object2IntMap<class_6880<class_1887>> levels;

    public class_9304(Object2IntMap<class_6880<class_1887>> levels) {
        this.levels = levels;
    }

    public boolean method_57543() {
        return levels.isEmpty();
    }

    public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
        return levels.object2IntEntrySet();
    }
}
