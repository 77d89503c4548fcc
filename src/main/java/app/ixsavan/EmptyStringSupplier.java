/*
 * Shared no-argument callback whose single instance always yields the empty string.
 */
package app.ixsavan;

import kotlin.jvm.functions.Function0;

public final class EmptyStringSupplier implements Function0 {
    public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

    @Override
    public final Object invoke() {
        return "";
    }
}
