// Stand-in for YACL 3's float slider: keeps a value inside its range, on its step.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;

import java.util.function.Function;

import net.minecraft.class_2561;

public final class FloatSliderControllerBuilder implements ControllerBuilder<Float> {
    private float min;
    private float max;
    private float step;
    private Function<Float, class_2561> formatter;

    public static FloatSliderControllerBuilder create(Option<Float> option) {
        // The option argument is ignored here, while YACL binds the slider to that option.
        return new FloatSliderControllerBuilder();
    }

    public FloatSliderControllerBuilder range(float min, float max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public FloatSliderControllerBuilder step(float step) {
        this.step = step;
        return this;
    }

    public FloatSliderControllerBuilder valueFormatter(Function<Float, class_2561> formatter) {
        this.formatter = formatter;
        return this;
    }

    @Override
    public Controller<Float> build() {
        return new Controller<>(value -> Math.max(min, Math.min(max, min + Math.round((value - min) / step) * step)), formatter);
    }
}
