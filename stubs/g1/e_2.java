// g1.e_2: foundation's pivot bring-into-view spec (leanback devices) under its renamed name; the library keeps it
// internal to Kotlin, so this Java holder reads its getter.
package g1;

import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;

public final class e_2 {
    public static final BringIntoViewSpec b = BringIntoViewSpec_androidKt.getPivotBringIntoViewSpec();

    private e_2() {
    }
}
