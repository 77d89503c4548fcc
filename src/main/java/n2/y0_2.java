/*
 * Holds ten immutable values passed around as one bundle: a layout modifier, two c3.g_2 values,
 * two text styles, a Function3, a float, a v1_2, a u2_2 and an n1_2. It has no behavior of its
 * own.
 */
package n2;

import app.compose.util.u2_2;
import app.compose.util.v1_2;

import kotlin.jvm.functions.Function3;

public final class y0_2 {
    public final androidx.compose.ui.Modifier a;
    public final c3.g_2 b;
    public final androidx.compose.ui.text.TextStyle c;
    public final androidx.compose.ui.text.TextStyle d;
    public final c3.g_2 e;
    public final Function3 f;
    public final float g;
    public final v1_2 h;
    public final u2_2 i;
    public final n1_2 j;

    /**
     * The fields a through j take the parameters in declaration order and are set only here, so a
     * change to the parameter order must keep them aligned.
     */
    public y0_2(androidx.compose.ui.Modifier layoutModifier, c3.g_2 background, androidx.compose.ui.text.TextStyle textStyle, androidx.compose.ui.text.TextStyle titleStyle, c3.g_2 title, Function3 content, float size, v1_2 startAction, u2_2 containerPadding, n1_2 shadowShape) {
        this.a = layoutModifier;
        this.b = background;
        this.c = textStyle;
        this.d = titleStyle;
        this.e = title;
        this.f = content;
        this.g = size;
        this.h = startAction;
        this.i = containerPadding;
        this.j = shadowShape;
    }
}
