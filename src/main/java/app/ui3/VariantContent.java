/*
 * Wraps a modifier and a composable content lambda into one of three box or card containers,
 * chosen by variant. Variant 0 is ComponentsKt.ColoredSectionCard, variant 1 is
 * QrScanComponents.ContentBox, and any other value is RouteDetailComponents.showContentBox.
 */
package app.ui3;

import app.compose2.RouteDetailComponents;
import app.ui8.QrScanComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VariantContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final c3.g_2 content;
    public final int variant;

    /**
     * The variant is stored before the modifier and content.
     */
    public VariantContent(androidx.compose.ui.Modifier modifier, c3.g_2 content, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        s2.i0_2 composer = (s2.i0_2) o1;
        Object objInvoke;
        // Values other than 0 and 1, including negative ones, all reach showContentBox.
        switch (this.variant) {
            case 0:
                androidx.compose.ui.Modifier modifier = this.modifier;
                c3.g_2 content = this.content;
                // All three branches pass the same fixed constant through s2.h_2.Q, so the change
                // information sent does not depend on the captured arguments.
                ComponentsKt.ColoredSectionCard(modifier, content, composer, s2.h_2.Q(49));
                objInvoke = Unit.INSTANCE;
                break;
            case 1:
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                c3.g_2 content2 = this.content;
                QrScanComponents.ContentBox(modifier2, content2, composer, s2.h_2.Q(49));
                objInvoke = Unit.INSTANCE;
                break;
            default:
                androidx.compose.ui.Modifier modifier3 = this.modifier;
                c3.g_2 content3 = this.content;
                RouteDetailComponents.showContentBox(modifier3, content3, composer, s2.h_2.Q(49));
                objInvoke = Unit.INSTANCE;
                break;
        }
        return objInvoke;
    }
}
