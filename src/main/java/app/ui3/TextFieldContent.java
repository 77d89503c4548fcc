/*
 * Replays a call to AppComponents.StyledTextField with captured text, change callback, modifier,
 * hint, text style, keyboard options and actions, a single-line flag and a color. The composer
 * comes from the first argument of invoke.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    /**
     * The text is captured when the object is built, so a later edit reaches the field only
     * through a newly built TextFieldContent.
     */
    public final String text;
    public final Function1 onChange;

    public final androidx.compose.ui.Modifier modifier;

    public final String hint;

    public final androidx.compose.ui.text.TextStyle textStyle;

    public final androidx.compose.foundation.text.KeyboardOptions keyboardOptions;

    public final androidx.compose.foundation.text.KeyboardActions keyboardActions;

    /**
     * Forwarded as given. Only the called field decides what single-line mode does.
     */
    public final boolean singleLine;

    public final long color;

    public final int changed;

    public final int mask;

    public TextFieldContent(String text, Function1 onChange, androidx.compose.ui.Modifier modifier, String hint, androidx.compose.ui.text.TextStyle textStyle, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions, boolean singleLine, long color, int changed, int mask) {
        this.text = text;
        this.onChange = onChange;
        this.modifier = modifier;
        this.hint = hint;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.color = color;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        s2.i0_2 composer = (s2.i0_2) o1;
        // The order matches the constructor. Bit 0 of changed is set before it passes through
        // s2.h_2.Q, and mask goes through as the last argument unchanged.
        AppComponents.StyledTextField(this.text, this.onChange, this.modifier, this.hint, this.textStyle, this.keyboardOptions, this.keyboardActions, this.singleLine, this.color, composer, s2.h_2.Q(this.changed | 1), this.mask);
        return Unit.INSTANCE;
    }
}
