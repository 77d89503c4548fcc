// g1.b_2: foundation's default bring-into-view spec under its renamed name; the library keeps it internal to Kotlin,
// so this Java holder reads its getter.
package g1;

import androidx.compose.foundation.gestures.BringIntoViewSpec;

public final class b_2 {
    public static final BringIntoViewSpec c = BringIntoViewSpec.Companion.getDefaultBringIntoViewSpec$foundation_release();

    private b_2() {
    }
}
