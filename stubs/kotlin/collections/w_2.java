// kotlin.collections.w_2: the standard library's MapsKt under R8's name (f = emptyMap, h = mapOf(pairs)); Java, since Kotlin
// sources may not declare this package.
package kotlin.collections;

import java.util.Map;
import kotlin.Pair;

public final class w_2 {
    private w_2() {}

    public static <K, V> Map<K, V> f() {
        return MapsKt.emptyMap();
    }

    @SafeVarargs
    public static <K, V> Map<K, V> h(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
