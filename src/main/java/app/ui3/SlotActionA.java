/*
 * Captures the arguments of one of four composable calls and replays that call when invoked with a
 * composer. Each constructor fixes variant (0 to 3) and stores its arguments in the shared slots
 * target, first, second, third and fourth, whose types differ by variant. invoke switches on
 * variant and casts those slots back to what that variant's constructor stored. The int that
 * arrives as invoke's second argument is read and discarded, and any flags handed on come from the
 * stored changed.
 */
package app.ui3;

import app.ui8.PromotionCodeScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Recomposition callback shared by several composables; the variant picks which one is re-invoked.
public final class SlotActionA implements Function2 {
    /**
     * 0 is the text field, 1 is f1.h_2.c, 2 is n2.h_2.c and 3 is the promotion code content; only
     * the constructors set it.
     */
    public final int variant;
    /**
     * Generic slots whose meaning depends on the constructor. A new variant must keep its
     * constructor's assignments and invoke's casts in step, or invoke throws ClassCastException.
     */
    public final Object target;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    public SlotActionA(int changed, c3.g_2 content, androidx.compose.ui.Modifier modifier, Function0 onClick, n2.s_2 state, androidx.compose.ui.graphics.Shape shape, boolean flag) {
        variant = 2;
        this.target = modifier;
        this.first = onClick;
        this.flag = flag;
        this.second = shape;
        this.third = state;
        this.fourth = content;
        this.changed = changed;
    }

    /**
     * The trailing int is not stored. changed is passed on to OutlinedTextField as an ordinary
     * argument, not as flags.
     */
    public SlotActionA(String text, Function1 onValueChange, androidx.compose.ui.Modifier modifier, boolean flag, int changed, androidx.compose.foundation.text.KeyboardOptions keyboardOptions, androidx.compose.foundation.text.KeyboardActions keyboardActions, int unused) {
        variant = 0;
        this.first = text;
        this.second = onValueChange;
        this.target = modifier;
        this.flag = flag;
        this.changed = changed;
        this.third = keyboardOptions;
        this.fourth = keyboardActions;
    }

    public SlotActionA(String text, boolean flag, f1.c_2 state, androidx.compose.ui.Modifier modifier, Function3 formatter, Function0 onClick, int changed) {
        variant = 1;
        this.first = text;
        this.flag = flag;
        this.second = state;
        this.target = modifier;
        this.third = formatter;
        this.fourth = onClick;
        this.changed = changed;
    }

    public SlotActionA(String text, boolean flag, androidx.compose.foundation.layout.PaddingValues padding, Function1 onChange, Function0 onClick, Function0 onDismiss, int changed) {
        variant = 3;
        this.first = text;
        this.flag = flag;
        this.target = padding;
        this.second = onChange;
        this.third = onClick;
        this.fourth = onDismiss;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                s2.i0_2 composer = (s2.i0_2) obj;
                ((Number) obj2).intValue();
                // The flags argument is built from the fixed constant 196993 rather than from
                // changed.
                AppComponents.OutlinedTextField((String) this.first, (Function1) this.second, (androidx.compose.ui.Modifier) this.target, this.flag, this.changed, (androidx.compose.foundation.text.KeyboardOptions) this.third, (androidx.compose.foundation.text.KeyboardActions) this.fourth, composer, s2.h_2.Q(196993));
                return Unit.INSTANCE;
            }
            case 1: {
                s2.i0_2 composer = (s2.i0_2) obj;
                ((Number) obj2).intValue();
                // changed | 1 always sets the lowest bit before Q sees it, so 4 becomes 5.
                int changedFlags = s2.h_2.Q(this.changed | 1);
                f1.h_2.c((String) this.first, this.flag, (f1.c_2) this.second, (androidx.compose.ui.Modifier) this.target, (Function3) this.third, (Function0) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                s2.i0_2 composer = (s2.i0_2) obj;
                ((Number) obj2).intValue();
                // n2.h_2.c takes the flags first and flag last; here the click callback lives in
                // first and the content lives in fourth.
                n2.h_2.c(s2.h_2.Q(this.changed | 1), (c3.g_2) this.fourth, (androidx.compose.ui.Modifier) this.target, (Function0) this.first, (n2.s_2) this.third, (androidx.compose.ui.graphics.Shape) this.second, composer, this.flag);
                return Unit.INSTANCE;
            }
            // Reached for variant 3, the only other value any constructor sets.
            default: {
                s2.i0_2 composer = (s2.i0_2) obj;
                ((Number) obj2).intValue();
                int changedFlags = s2.h_2.Q(this.changed | 1);
                PromotionCodeScreens.promotionCodeContent((String) this.first, this.flag, (androidx.compose.foundation.layout.PaddingValues) this.target, (Function1) this.second, (Function0) this.third, (Function0) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
