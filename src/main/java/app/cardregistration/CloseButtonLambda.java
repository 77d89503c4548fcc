/*
 * Renders a clear or close icon beside a text input as a composable function that takes a Composer
 * and a changed-flags integer, and kind picks one of six variants at construction. Every variant
 * wraps the stored onClick in a zero-argument callback that is kept in the composer's remembered
 * slot. That callback is rebuilt only when onClick changes, so the icon's click modifier gets the
 * same object across recompositions. Kinds 1 to 4 and the default draw the icon themselves, inside
 * a replace group whose key depends on whether the label has text, and they close that group on
 * both paths. Kind 0 hands the label and callback to a shared component instead.
 */
package app.cardregistration;

import androidx.compose.ui.Modifier;
import app.compose.util.SizeModifiers;
import app.core2.CallbackLambda;
import app.query.Clickables;
import app.ui.compose4.ColorScheme;
import app.ui.compose4.ColorSchemeLocal;
import app.ui.compose4.IconView;
import app.ui3.ComponentsKt;
import app.ui7.DrawableResources;
import app.ui7.ViewClickBinder;
import app.ui8.ColorTokensKt;
import jp.co.toyota.myroute.R;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposerConstants;
import app.graphics.painter.Painter;
import ui.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// Icon lambdas bound to a text and a callback; most variants show a clear icon while the text is not blank.
public final class CloseButtonLambda implements Function2 {
    /**
     * Text that decides whether the icon shows. Kinds 1 to 3 and the default hide the icon when it
     * is blank, kind 4 hides it only when it is empty, and kind 0 passes it on unchecked.
     */
    public final String label;
    /**
     * Never called here directly. It is wrapped, and c.changed(onClick) decides when that wrapper
     * has to be built again.
     */
    public final Function1 onClick;
    /**
     * Chooses the branch in invoke. Any value other than 0 to 4 falls through to the default
     * branch, which draws a larger icon.
     */
    public final int kind;

    /**
     * Arguments are stored as given with no checks, and kind never changes afterwards, so an
     * instance always renders the same variant.
     */
    public CloseButtonLambda(int kind, String label, Function1 onClick) {
        this.kind = kind;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        int changed = ((Integer) p2).intValue();
        // The whole body is skipped when the composer allows it. The second argument is true
        // unless the low two bits of changed equal 2: changed 2 passes false, changed 3 passes
        // true. The lowest bit is passed as the first argument.
        if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
            switch (this.kind) {
                case 0: {
                    String str = this.label;
                    boolean changed2 = c.changed(this.onClick);
                    Object next = c.rememberedValue();
                    // The wrapper is rebuilt when onClick differs from the previous composition,
                    // or when the slot still holds the Default sentinel on first composition.
                    // Otherwise the stored wrapper is reused, which keeps the callback stable
                    // while onClick is the same.
                    if (changed2 || next == ComposerConstants.Default) {
                        next = new ConstantInvoker(1, (Function1)this.onClick);
                        c.updateRememberedValue(next);
                    }
                    // Visibility is left to ClearableTextFieldIcon, because this kind does no
                    // blank check of its own.
                    CardRegistrationComponents.ClearableTextFieldIcon(str, (Function0)next, c, 0);
                    break;
                }
                case 1: {
                    String text = this.label;
                    // Blank means empty or whitespace only. A label of three spaces opens the
                    // empty group and draws nothing, while "a" draws the icon.
                    if (StringsKt.isBlank(text)) {
                        // Each branch opens a replace group with its own key, so the composer can
                        // tell the empty branch from the icon branch when the label switches
                        // between blank and non-blank.
                        c.startReplaceGroup(-1095259662);
                    } else {
                        c.startReplaceGroup(-1093119050);
                        // The painter is requested only in the non-blank branch, so a blank label
                        // never loads the drawable.
                        Painter painter = DrawableResources.painter(R.drawable.ic_common_closecircle, c, 6);
                        boolean changed2 = c.changed(this.onClick);
                        Object next = c.rememberedValue();
                        if (changed2 || next == ComposerConstants.Default) {
                            next = new ConstantInvoker(7, (Function1)this.onClick);
                            c.updateRememberedValue(next);
                        }
                        Modifier base = Modifier2.INSTANCE;
                        // The click binding wraps the bare modifier, and the result is then sized
                        // to 24. The tint is the highlight color of the color scheme read from the
                        // composition at this point.
                        IconView.icon(
                            56, 0,
                            ColorTokensKt.highlightArgb((ColorScheme) c.consume(ColorSchemeLocal.local)),
                            SizeModifiers.size(ViewClickBinder.bind(base, (Function0) next, false, 3), 24),
                            "",
                            c,
                            painter
                        );
                    }
                    // Closes whichever replace group was opened above. It must run on both
                    // branches, or the group stack would be left unbalanced.
                    c.end(false);
                    break;
                }
                case 2: {
                    String text = this.label;
                    if (StringsKt.isBlank(text)) {
                        c.startReplaceGroup(1328791108);
                    } else {
                        c.startReplaceGroup(1331338378);
                        Painter painter = DrawableResources.painter(R.drawable.ic_common_closecircle, c, 6);
                        boolean changed2 = c.changed(this.onClick);
                        Object next = c.rememberedValue();
                        if (changed2 || next == ComposerConstants.Default) {
                            next = new ConstantInvoker(10, (Function1)this.onClick);
                            c.updateRememberedValue(next);
                        }
                        Modifier base = Modifier2.INSTANCE;
                        // Same as kind 1, except the click is attached with Clickables.clickable
                        // and the icon is drawn with ComponentsKt.IconWithTint.
                        ComponentsKt.IconWithTint(
                            392, 0,
                            ColorTokensKt.highlightArgb((ColorScheme) c.consume(ColorSchemeLocal.local)),
                            SizeModifiers.size(
                                Clickables.clickable(
                                    15,
                                    base,
                                    null,
                                    (Function0) next,
                                    false
                                ),
                                24
                            ),
                            "",
                            c,
                            painter
                        );
                    }
                    c.end(false);
                    break;
                }
                case 3: {
                    String text = this.label;
                    if (StringsKt.isBlank(text)) {
                        c.startReplaceGroup(-1947039198);
                    } else {
                        c.startReplaceGroup(-1944112116);
                        // Same structure as kind 2, but drawn with IconView.icon, and the painter
                        // is requested with 0 rather than 6 as its last argument.
                        Painter painter = DrawableResources.painter(R.drawable.ic_common_closecircle, c, 0);
                        boolean changed2 = c.changed(this.onClick);
                        Object next = c.rememberedValue();
                        if (changed2 || next == ComposerConstants.Default) {
                            next = new ConstantInvoker(16, (Function1)this.onClick);
                            c.updateRememberedValue(next);
                        }
                        Modifier base = Modifier2.INSTANCE;
                        IconView.icon(
                            56, 0,
                            ColorTokensKt.highlightArgb((ColorScheme) c.consume(ColorSchemeLocal.local)),
                            SizeModifiers.size(
                                Clickables.clickable(
                                    15,
                                    base,
                                    null,
                                    (Function0) next,
                                    false
                                ),
                                24
                            ),
                            "",
                            c,
                            painter
                        );
                    }
                    c.end(false);
                    break;
                }
                case 4: {
                    String text = this.label;
                    // Only an empty label hides the icon here. A label of one space has length 1
                    // and still shows it, unlike the isBlank checks in the other kinds. The branch
                    // order is also reversed, so the non-empty group comes first.
                    if (text.length() > 0) {
                        c.startReplaceGroup(-1424868586);
                        // Uses a different drawable and the cursor color, not the close-circle
                        // drawable with the highlight color.
                        Painter painter = DrawableResources.painter(R.drawable.ic_close, c, 6);
                        long color = ColorTokensKt.cursorArgb((ColorScheme) c.consume(ColorSchemeLocal.local));
                        // Here the size of 24 is applied first and the click binding wraps the
                        // sized modifier, the reverse of the order in kind 1.
                        Modifier base = SizeModifiers.size(Modifier2.INSTANCE, 24);
                        boolean changed2 = c.changed(this.onClick);
                        Object next = c.rememberedValue();
                        if (changed2 || next == ComposerConstants.Default) {
                            next = new ConstantInvoker(20, (Function1)this.onClick);
                            c.updateRememberedValue(next);
                        }
                        // Passes null as the content description, where the other variants pass an
                        // empty string.
                        ComponentsKt.IconWithTint(
                            8, 4,
                            color,
                            ViewClickBinder.bind(base, (Function0) next, false, 3),
                            null,
                            c,
                            painter
                        );
                    } else {
                        c.startReplaceGroup(-1426507432);
                    }
                    // Shared end for whichever of the two groups above was opened.
                    c.end(false);
                    break;
                }
                default: {
                    String text = this.label;
                    // Fallback for any kind outside 0 to 4. It has the same structure as kind 3,
                    // but the wrapper is a CallbackLambda and the icon is sized to 35 instead of
                    // 24.
                    if (StringsKt.isBlank(text)) {
                        c.startReplaceGroup(1480797277);
                    } else {
                        c.startReplaceGroup(1483165863);
                        Painter painter = DrawableResources.painter(R.drawable.ic_common_closecircle, c, 6);
                        boolean changed2 = c.changed(this.onClick);
                        Object next = c.rememberedValue();
                        if (changed2 || next == ComposerConstants.Default) {
                            next = new CallbackLambda(9, (Function1)this.onClick);
                            c.updateRememberedValue(next);
                        }
                        Modifier base = Modifier2.INSTANCE;
                        IconView.icon(
                            56, 0,
                            ColorTokensKt.highlightArgb((ColorScheme) c.consume(ColorSchemeLocal.local)),
                            SizeModifiers.size(
                                Clickables.clickable(
                                    15,
                                    base,
                                    null,
                                    (Function0) next,
                                    false
                                ),
                                35
                            ),
                            "",
                            c,
                            painter
                        );
                    }
                    c.end(false);
                    break;
                }
            }
        } else {
            // Taken when the composer allows skipping. Nothing is drawn, and the remembered
            // wrapper stays as it was.
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
