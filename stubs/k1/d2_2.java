// The renamed row measure policy of k1 (d2_2.a): the served androidx.compose.foundation.layout.RowKt.rowMeasurePolicy.
package k1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Passes every argument unchanged to Compose's rowMeasurePolicy.
 */
public final class d2_2 {
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
