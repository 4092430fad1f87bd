// Stand-in for YACL 3's tick box: any boolean, shown plainly.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Controller;
import dev.isxander.yacl3.api.Option;

import java.util.function.UnaryOperator;

public final class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {
    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        // The option argument is ignored here, unlike YACL.
        return new TickBoxControllerBuilder();
    }

    @Override
    public Controller<Boolean> build() {
        return new Controller<>(UnaryOperator.identity());
    }
}
