// Maps e_2, R8's outlined string and hash helpers filed under this package, onto plain Java string building and data-class hashing.
package androidx.camera.core.impl;

public final class e_2 {
    private e_2() {}

    /** One step of a data-class hash: (hash + the float's hash) * multiplier. */
    public static int a(int hash, float value, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** One step of a data-class hash: (hash + the boolean's hash) * multiplier. */
    public static int e(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String i(String text, int value) {
        return text + value;
    }

    public static String k(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    public static String l(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }

    /** A builder holding the five parts, for the caller to go on appending. */
    public static StringBuilder p(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static void s(StringBuilder builder, Object a, Object b, Object c, Object d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
