/*
 * Draws a horizontal row of chips whose item content is built by ChipRowItems from the item list,
 * chip size, selected-state holder and selection callback. invoke either skips the group or
 * computes padding as count times sizeDp on two sides. It then reuses the remembered item builder
 * unless one of its four inputs reports a change, and passes the builder to ve.a1_2.a together
 * with the list state and colors.
 */
package app.ui3;

import chips.ChipRowItems;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ChipRowContent implements Function2 {
    public final float sizeDp;

    public final int count;

    public final androidx.compose.foundation.lazy.LazyListState modifier;

    public final g1.w0_2 colors;

    public final List items;

    public final s2.e3_2 selectedState;

    public final Function1 onSelect;

    /**
     * The colors argument is declared as h1.j_2 but stored in a field of type g1.w0_2.
     */
    public ChipRowContent(float sizeDp, int count, androidx.compose.foundation.lazy.LazyListState modifier, h1.j_2 colors, List items, s2.e3_2 selectedState, Function1 onSelect) {
        this.sizeDp = sizeDp;
        this.count = count;
        this.modifier = modifier;
        this.colors = colors;
        this.items = items;
        this.selectedState = selectedState;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        s2.i0_2 composer = (s2.i0_2) o1;
        int changed = (Integer) o2;
        // composer.V receives bit 0 of changed and whether the two low bits differ from 2. When it
        // returns false, the whole body is skipped through skipToGroupEnd.
        if ((!composer.V(changed & 1, (changed & 3) != 2))) {
            composer.skipToGroupEnd();
        }
        else {
            // Example: count 3 and sizeDp 8.0 give 24.0, which is used as both the second and
            // fourth padding arguments, with 0 for the other two.
            float chipWidth = this.count * this.sizeDp;
            androidx.compose.ui.Modifier rowModifier = k1.k2.d(j3.l.d, 1.0f);
            k1.x1_2 paddingValues = k1.d_2.c(0.0f, chipWidth, 0.0f, chipWidth, 5);
            // Bitwise OR rather than || makes every check run, so the composer sees the same
            // sequence of comparisons on each pass. If any one of them reports true, the builder
            // is rebuilt.
            boolean z = composer.changedInstance(items) | composer.f(selectedState) | composer.c(this.sizeDp);
            boolean inputsChanged = z | composer.f(onSelect);

            // The item content is remembered until one of its inputs changes
            Object objRememberedValue = composer.rememberedValue();
            // The content is also built when the stored slot still holds Composer.Companion.getEmpty().
            if (inputsChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                // The new builder is stored in the remembered slot, so later passes reuse it until
                // an input changes again.
                objRememberedValue = new ChipRowItems(items, this.sizeDp, selectedState, onSelect);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function1 function1 = (Function1) objRememberedValue;

            // The list state held in the field named modifier goes second, and the remembered
            // builder is passed as the item-content function.
            ve.a1_2.a(rowModifier, this.modifier, paddingValues, false, null, null, this.colors, false, null, function1, composer, 6, 440);
        }
        return Unit.INSTANCE;
    }
}
