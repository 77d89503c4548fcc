/*
 * Renders one row of a lazy list. For the given index it reads the number at that position in
 * items, turns that number into label text through onSelect, and draws the text inside a box built
 * with itemHeight. The text colour depends on whether the shared selectedIndex state currently
 * holds this index, so changing that state changes which row gets the other colour.
 */
package app.ui3;

import app.ui8.ColorResources;
import app.ui8.TextStylesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.Alignment;

// Item content for a lazy list; the row whose index equals the selected state is highlighted.
public final class ListItemRenderer implements Function4 {
    public final List items;
    public final float itemHeight;
    public final s2.e3_2 selectedIndex;
    /**
     * Called with the item value from items, not with the index, and must return a String, because
     * its result is cast to String and used as the label.
     */
    public final Function1 onSelect;

    public ListItemRenderer(List list, float f, s2.e3_2 state, Function1 function1) {
        this.items = list;
        this.itemHeight = f;
        this.selectedIndex = state;
        this.onSelect = function1;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        s2.i0_2 composer = (s2.i0_2) obj3;
        int dirty = ((Number) obj4).intValue();
        // Bits 6 (values 2 or 4) and 48 (values 16 or 32) are filled from the composer only when
        // the caller left them zero; for example, dirty 0 with both checks false becomes 2 | 16 =
        // 18.
        if ((dirty & 6) == 0) {
            dirty |= composer.f(itemScope) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // The second argument is false only when dirty & 147 equals 146, which means bits 2, 16
        // and 128 are set and bit 1 is clear; with dirty 18 it is true because bit 128 is clear.
        // When V returns false, the row is skipped through skipToGroupEnd.
        if (composer.V(dirty & 1, (dirty & 147) != 146)) {
            // items must hold Numbers and index must be in range, or get or the cast throws.
            int item = ((Number) this.items.get(index)).intValue();
            composer.startReplaceGroup(-159636083);
            Integer selected = (Integer) this.selectedIndex.getValue();
            // A null state means no row counts as selected; otherwise only an exact match counts,
            // so state 3 marks only index 3.
            boolean isSelected = selected != null && selected.intValue() == index;
            j3.l companion = j3.l.d;
            androidx.compose.ui.Modifier rowModifier = k1.k2.e(k1.k2.d(companion, 1.0f), this.itemHeight);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = k1.p_2.d(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(composer.T);
            androidx.compose.runtime.CompositionLocalAccessorScope locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = j3.a_2.c(rowModifier, composer);
            i4.g_2 nodeFactory = i4.h_2.b;
            composer.startReusableNode();
            if (composer.S) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            s2.h_2.M(measurePolicy, i4.h_2.f, composer);
            s2.h_2.M(locals, i4.h_2.e, composer);
            s2.h_2.M(Integer.valueOf(hashCode), i4.h_2.g, composer);
            s2.h_2.J(i4.h_2.h, composer);
            s2.h_2.M(materializedModifier, i4.h_2.d, composer);
            String label = (String) this.onSelect.invoke(Integer.valueOf(item));
            androidx.compose.ui.Modifier textModifier = k1.k2.d(companion, 1.0f);
            androidx.compose.ui.text.TextStyle textStyle = TextStylesKt.tertiaryHeadlineStyle((i2.q8) composer.consume(i2.r8_2.b));
            long textColor;
            if (isSelected) {
                // Each colour branch opens a replace group under its own key, so the faded and
                // fadedBackground paths are kept apart when isSelected flips.
                composer.startReplaceGroup(-2015526765);
                textColor = ColorResources.faded((i2.q1_2) composer.consume(i2.r1_2.a));
            } else {
                composer.startReplaceGroup(-2015525677);
                textColor = ColorResources.fadedBackground((i2.q1_2) composer.consume(i2.r1_2.a));
            }
            composer.q(false);
            AppComponents.StyledText(label, textModifier, textColor, 0L, null, 0L, null, new e5.k(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65016);
            composer.q(true);
            composer.q(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
