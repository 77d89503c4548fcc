// kotlin.collections.d0_2: the standard library's SetsKt under R8's name (f = minus: the set without the other's elements); Java, since Kotlin
// sources may not declare this package.
package kotlin.collections;

import java.util.Set;

public final class d0_2 {
    private d0_2() {}

    public static <T> Set<T> f(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.minus(set, elements);
    }
}
