/*
 * Singleton b_2 holding constant values: a Density built as f5.d_2(1.0f, 1.0f), left-to-right
 * layout direction, and a fixed packed size. e_2 uses it as its initial source.
 */
package n3;

public final class n_2 implements b_2 {
    public static final n_2 d = new n_2();
    public static final androidx.compose.ui.unit.LayoutDirection e = androidx.compose.ui.unit.LayoutDirection.Ltr;
    public static final f5.d_2 i = new f5.d_2(1.0f, 1.0f);

    @Override // n3.b_2
    public final androidx.compose.ui.unit.Density c() {
        return i;
    }

    @Override // n3.b_2
    public final androidx.compose.ui.unit.LayoutDirection getLayoutDirection() {
        return e;
    }

    // packed size with both dimensions NaN, i.e. unspecified
    @Override // n3.b_2
    public final long g() {
        return 9205357640488583168L;
    }
}
