// Stand-in for YACL 3's integer slider: keeps a value inside its range, on its step.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;

public final class IntegerSliderControllerBuilder implements ControllerBuilder<Integer> {
    private int min;
    private int max;
    private int step;

    public static IntegerSliderControllerBuilder create(Option<Integer> option) {
        // The option argument is ignored here, while YACL binds the slider to that option.
        return new IntegerSliderControllerBuilder();
    }

    public IntegerSliderControllerBuilder range(int min, int max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public IntegerSliderControllerBuilder step(int step) {
        this.step = step;
        return this;
    }

    @Override
    public Controller<Integer> build() {
        return new Controller<>(value -> Math.max(min, Math.min(max, min + Math.round((value - min) / (float) step) * step)));
    }
}
