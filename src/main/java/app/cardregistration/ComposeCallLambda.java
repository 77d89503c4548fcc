/*
 * Captures the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an integer. Which call is replayed is fixed by the constructor used. invoke casts
 * the untyped fields back to the types that constructor stored.
 */
package app.cardregistration;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import app.compose.util.DefaultEngine;
import app.compose.util.FontSpec;
import app.dispatch4.ComposableLambda;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;
import ui.modifier.VerticalAlignment;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Wrappers that re-invoke a composable call with its captured arguments and flags.
public final class ComposeCallLambda implements Function2 {

    /**
     * 0 for the card input field and 1 for the layout. invoke treats any value other than 0 as the
     * layout.
     */
    public final int kind;

    /**
     * Holds the field text in kind 0 and the Modifier in kind 1. The other Object fields also
     * change meaning with kind, so they must match the constructor that set them, or the casts in
     * invoke throw ClassCastException.
     */
    public final Object content;

    public final Object label;

    public final Object onClick;

    public final Object style;

    /**
     * Passed back unchanged in both kinds, in the same argument position it arrived in.
     */
    public final int changed;

    public final int changedDefault;

    public final Function action;

    /**
     * Changed flags of the original call. invoke sets their lowest bit and runs them through
     * ComposeUtils.updateChangedFlags before replaying, while defaultFlags is passed through as
     * is.
     */
    public final int changedFlags;

    public final int defaultFlags;

    /** Re-invokes the card input field with its label. */
    public ComposeCallLambda(String content, Function1 onClick, String label, int changed, int changedDefault,
                              VisualTransformation style, Function0 action, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.content = content;
        this.onClick = onClick;
        this.label = label;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.style = style;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /** Re-invokes the layout with its modifier, arrangement and content. */
    public ComposeCallLambda(Modifier content, FontSpec label, TextStyle onClick, VerticalAlignment style,
                              int changed, int changedDefault, ComposableLambda action, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.content = content;
        this.onClick = onClick;
        this.label = label;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.style = style;
        this.action = action;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                // The integer argument is read and discarded, so only the stored flags reach the
                // replayed call.
                CardRegistrationComponents.CardInputFieldWithLabel((String) content, (Function1) onClick,
                    (String) label, changed, changedDefault, (VisualTransformation) style, (Function0) action, c,
                    ComposeUtils.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                // For this kind, content holds the Modifier, label the FontSpec, onClick the
                // TextStyle, style the VerticalAlignment and action the ComposableLambda. They are
                // handed to DefaultEngine.layout in that order.
                Modifier modifier = (Modifier) content;
                FontSpec textStyle = (FontSpec) label;
                TextStyle onClick = (TextStyle) this.onClick;
                VerticalAlignment onTextLayout = (VerticalAlignment) style;
                ComposableLambda verticalArrangement = (ComposableLambda) action;
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                DefaultEngine.layout(modifier, textStyle, onClick, onTextLayout, changed, changedDefault,
                    verticalArrangement, c, ComposeUtils.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
