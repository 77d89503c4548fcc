// The foundation-layout modifier elements that k1's names build (weight, horizontal align) and the row scope's instance: the served androidx.compose.foundation.layout elements, reached from Java (Kotlin sees them as internal).
package k1;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class Elements {
    private Elements() {}

    /** The weight of a row or column child. */
    public static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }

    /** A column child's horizontal alignment. */
    public static Modifier horizontalAlign(Alignment.Horizontal alignment) {
        return new HorizontalAlignElement(alignment);
    }

    /** The row scope that a row's content gets. */
    public static RowScope rowScope() {
        return RowScopeInstance.INSTANCE;
    }
}
