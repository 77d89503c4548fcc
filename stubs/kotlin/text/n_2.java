// kotlin.text.n_2: the standard library's StringsKt under R8's name (h = toFloatOrNull); Java, since Kotlin sources may not
// declare this package.
package kotlin.text;

public final class n_2 {
    private n_2() {}

    public static Float h(String text) {
        return StringsKt.toFloatOrNull(text);
    }
}
