// kotlin.collections.i_2: the standard library's CollectionsKt under R8's name (j = listOf(elements)); Java, since Kotlin
// sources may not declare this package.
package kotlin.collections;

import java.util.List;

public final class i_2 {
    private i_2() {}

    @SafeVarargs
    public static <T> List<T> j(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
