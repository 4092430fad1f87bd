// Stand-in for Minecraft 1.21.1's RegistryEntry, not the game: a value with the key it is registered under.
package net.minecraft;

public interface class_6880<T> {
    class_5321<T> key();

    T value();

    default boolean method_40225(class_5321<T> other) {
        return key().equals(other);
    }

    static <T> class_6880<T> of(class_5321<T> key, T value) {
        record Entry<T>(class_5321<T> key, T value) implements class_6880<T> {
        }
        return new Entry<>(key, value);
    }
}
