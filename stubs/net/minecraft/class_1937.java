// Stand-in for Minecraft 1.21.1's World, not the game: block states by position, air where none was set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_1922 {
    private static final double RAY_STEP = 1.0D / 32.0D;

    public final Map<class_2338, class_2680> blocks = new HashMap<>();

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.state);
    }

    /**
     * Walks the segment in small steps and hits the first cell that is not air; a cell whose state
     * is only fluid counts when the fluid handling is ANY.
     */
    @Override
    public class_3965 method_17742(class_3959 context) {
        class_243 delta = context.to.method_1019(context.from.method_1021(-1.0D));
        double length = Math.sqrt(delta.x() * delta.x() + delta.y() * delta.y() + delta.z() * delta.z());
        for (double travelled = 0.0D; travelled <= length; travelled += RAY_STEP) {
            class_243 point = context.from.method_1019(delta.method_1021(travelled / length));
            class_2338 cell = new class_2338((int) Math.floor(point.x()), (int) Math.floor(point.y()), (int) Math.floor(point.z()));
            class_2680 state = method_8320(cell);
            boolean fluidOnly = state.shape().method_1110() && state.fluid() != class_3610.EMPTY;
            if (!state.method_26215() && (!fluidOnly || context.fluidHandling == class_3959.class_242.field_1347)) {
                return new class_3965(class_239.class_240.field_1332, cell);
            }
        }
        return new class_3965(class_239.class_240.field_1333, null);
    }
}
