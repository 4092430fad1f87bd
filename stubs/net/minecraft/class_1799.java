// Stand-in for Minecraft 1.21.1's ItemStack, not the game: an armour piece with its enchantments.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(new class_9304(new Object2IntLinkedOpenHashMap<>()));

    private final class_9304 enchantments;

    public class_1799(class_9304 enchantments) {
        this.enchantments = enchantments;
    }

    public boolean method_7960() {
        return this == EMPTY;
    }

    public class_9304 method_58657() {
        return enchantments;
    }
}
