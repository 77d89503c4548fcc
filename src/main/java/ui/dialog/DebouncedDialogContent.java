/*
 * Composable content lambda that renders the image at imageUrl with a placeholder resource, an
 * error resource and a content scale, in one of two ways picked by kind. Kind 0 builds an eb.i_2
 * request from the current Context, sets the url, calls b(true), and passes it to ua.l.b along
 * with values from kc_2.a for the two resource ids. Any other kind hands the raw url and ids to
 * ComponentsKt.NetworkImage. Both branches draw only when composer.V accepts the change flags;
 * otherwise they skip the group.
 */
package ui.dialog;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.ui3.ComponentsKt;

import eb.i_2;

import g4.m_2;

import ui.modifier.l;

import app.compose.util.k2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.i0_2;

import app.ui7.kc_2;

public final class DebouncedDialogContent implements Function2 {
    public final m_2 contentScale;
    public final String imageUrl;
    public final int placeholderRes;
    public final int errorRes;
    public final int kind;

    public DebouncedDialogContent(String imageUrl, int placeholderRes, int errorRes, m_2 contentScale, int kind) {
        this.kind = kind;
        this.imageUrl = imageUrl;
        this.placeholderRes = placeholderRes;
        this.errorRes = errorRes;
        this.contentScale = contentScale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                i0_2 composer = (i0_2) obj;
                // obj2 carries the change flags: bit 0 is the first argument, and the second is
                // false only when the low two bits equal 2. For example, flags 2 give false and
                // flags 3 give true.
                if (composer.V(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    // Both branches pass the floats 80 and 53 to k2.m on l.d, so the two kinds use
                    // the same modifier.
                    Modifier imageModifier = k2.m(l.d, (float) 80, (float) 53);
                    // Kind 0 alone reads the Context from the composition, so this branch needs an
                    // Android composition.
                    i_2 request = new i_2((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
                    request.c = this.imageUrl;
                    request.b(true);
                    // Each resource id is boxed to Integer and unboxed again before kc_2.a
                    // converts it with the composer.
                    Integer placeholder = this.placeholderRes;
                    Integer error = this.errorRes;
                    ua.l.b(request.a(), "", imageModifier, kc_2.a(placeholder.intValue(), composer, 0), kc_2.a(error.intValue(), composer, 0), null, this.contentScale, null, composer, 37296, 0, 64480);
                } else {
                    // Skipping leaves the previously emitted content in place without recomposing
                    // this group.
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            default:
                i0_2 composer2 = (i0_2) obj;
                if (composer2.V(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    Modifier imageModifier2 = k2.m(l.d, (float) 80, (float) 53);
                    Integer placeholder2 = this.placeholderRes;
                    Integer error2 = this.errorRes;
                    // Unlike kind 0, no request is built and no Context is read; the url and
                    // Integer ids go straight through.
                    ComponentsKt.NetworkImage(this.imageUrl, imageModifier2, null, placeholder2, error2, this.contentScale, null, composer2, 48, 740);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.a;
        }
    }
}
