// Stand-in for YACL 3's controller: what a value may be and how it is shown.
package dev.isxander.yacl3.api;

import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.class_2561;

public record Controller<T>(UnaryOperator<T> normalizer, Function<T, class_2561> formatter) {
    /** A controller that shows the value as plain text. */
    public Controller(UnaryOperator<T> normalizer) {
        this(normalizer, value -> class_2561.method_43470(String.valueOf(value)));
    }
}
