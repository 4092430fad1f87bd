// Stand-in for Minecraft 1.21.1's LivingEntity, not the game: health, effects, attributes and equipment.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20.0F;
    public float maxHealth = 20.0F;
    public final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    public final Map<class_6880<class_1320>, Double> attributes = new HashMap<>();
    public final Map<class_1304, class_1799> equipment = new HashMap<>();

    public class_1309(class_243 pos) {
        super(pos);
    }

    public float method_6032() {
        return health;
    }

    /**
     * Max health is a plain field here, while Minecraft reads it from the max-health attribute.
     */
    public float method_6063() {
        return maxHealth;
    }

    public boolean method_6059(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    /** A value the host set, else the attribute's default. */
    public double method_45325(class_6880<class_1320> attribute) {
        return attributes.getOrDefault(attribute, attribute.value().defaultValue());
    }

    public Iterable<class_1799> method_5661() {
        return List.of(method_6118(class_1304.field_6166), method_6118(class_1304.field_6172), method_6118(class_1304.field_6174), method_6118(class_1304.field_6169));
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.EMPTY);
    }
}
