/*
 * Gives a single restartable call object that can re-invoke any of five composables with arguments
 * it saved earlier. Each constructor is told apart by its parameter types, fixes kind from 0 to 4,
 * and spreads its arguments over the shared first, second, third, source and enabled fields in its
 * own order. invoke takes the composer and an Integer, casts the saved fields back to the types
 * for that kind, and calls the matching composable. It passes the stored flags, with bit 0 set and
 * run through updateChangedFlags, together with changedNext.
 */
package app.ui.compose4;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import app.dispatch4.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.graphics.painter.Painter;
import app.purchase.TicketBuyingUiKt;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;
import app.ui8.AccountScreensKt;
import app.ui8.UiComponents;

public final class TextFieldLambda implements Function2 {
    /**
     * Fixed by the constructor used. It decides both how first, second and third are cast in
     * invoke and which composable is called.
     */
    public final int kind;
    /**
     * Untyped, because the same slot holds a lambda, a string or a painter depending on kind.
     */
    public final Object first;
    public final Modifier source;
    public final boolean enabled;
    public final Object second;
    public final Object third;
    /**
     * The caller's flag words, passed on unchanged except that the first one gets bit 0 set.
     */
    public final int changed;
    public final int changedNext;

    /**
     * Kind 1 stores the ActionButton arguments. The modifier goes into source, and the two
     * Function2 lambdas go into first and second.
     */
    public TextFieldLambda(Modifier modifier3, Function2 lambdaC, boolean z,
            Function2 lambdaC2, ComposableLambda lambdaC3, int changed, int changedNext) {
        this.kind = 1;
        this.source = modifier3;
        this.first = lambdaC;
        this.enabled = z;
        this.second = lambdaC2;
        this.third = lambdaC3;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * Kind 0 stores the IconToggle arguments. The click action goes into first, and the padding
     * goes into second.
     */
    public TextFieldLambda(Function0 lambda, Modifier modifier3, boolean z,
            PaddingValues paddingValues2, ComposableLambda lambdaC, int changed, int changedNext) {
        this.kind = 0;
        this.first = lambda;
        this.source = modifier3;
        this.enabled = z;
        this.second = paddingValues2;
        this.third = lambdaC;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * Kind 2 stores the OrderGuidance arguments. The two strings go into first and second, and the
     * painter goes into third.
     */
    public TextFieldLambda(String str, String str2,
            Painter painter2, Modifier modifier3, boolean z, int changed, int changedNext) {
        this.kind = 2;
        this.first = str;
        this.second = str2;
        this.third = painter2;
        this.source = modifier3;
        this.enabled = z;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * Kind 4 stores the actionRow arguments. Unlike kind 2, the strings go into second and third
     * and the action into first, and invoke reads them back in that order.
     */
    public TextFieldLambda(String str, String str2, Function0 action, Modifier modifier3, boolean z,
            int changed, int changedNext) {
        this.kind = 4;
        this.second = str;
        this.third = str2;
        this.first = action;
        this.source = modifier3;
        this.enabled = z;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    /**
     * Kind 3 stores the confirm-button arguments. The flag comes first, and the label string goes
     * into third.
     */
    public TextFieldLambda(boolean z, Function0 action, Function0 action2,
            Modifier modifier3, String str, int changed, int changedNext) {
        this.kind = 3;
        this.enabled = z;
        this.first = action;
        this.second = action2;
        this.source = modifier3;
        this.third = str;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A cast that doesn't match what the constructor stored throws ClassCastException. The
        // pairing of constructor and kind is what keeps the casts valid.
        switch (kind) {
            case 0:
                Function0 lambda = (Function0) first;
                PaddingValues paddingValues2 = (PaddingValues) second;
                ComposableLambda lambdaC = (ComposableLambda) third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(changed | 1);
                ToggleDefaults.IconToggle(lambda, source, enabled, paddingValues2, lambdaC, composer, iUpdateChangedFlags, changedNext);
                return Unit.INSTANCE;
            case 1:
                Function2 lambdaC3 = (Function2) first;
                Function2 lambdaC4 = (Function2) second;
                ComposableLambda lambdaC2 = (ComposableLambda) third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = ComposeUtils.updateChangedFlags(changed | 1);
                ActionButton.render(source, lambdaC3, enabled, lambdaC4, lambdaC2, composer2, iUpdateChangedFlags2, changedNext);
                return Unit.INSTANCE;
            case 2:
                String str = (String) first;
                String str2 = (String) second;
                Painter painter2 = (Painter) third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = ComposeUtils.updateChangedFlags(changed | 1);
                UiComponents.OrderGuidance(str, str2, painter2, source, enabled, composer3, iUpdateChangedFlags3, changedNext);
                return Unit.INSTANCE;
            case 3:
                Function0 function0 = (Function0) first;
                Function0 function02 = (Function0) second;
                String str3 = (String) third;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags4 = ComposeUtils.updateChangedFlags(changed | 1);
                TicketBuyingUiKt.showConfirmButtons(enabled, function0, function02, source, str3, composer4, iUpdateChangedFlags4, changedNext);
                return Unit.INSTANCE;
            // Handles kind 4 and any other kind value.
            default:
                String str4 = (String) second;
                String str5 = (String) third;
                Function0 lambda2 = (Function0) first;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags5 = ComposeUtils.updateChangedFlags(changed | 1);
                AccountScreensKt.actionRow(str4, str5, lambda2, source, enabled, composer5, iUpdateChangedFlags5, changedNext);
                return Unit.INSTANCE;
        }
    }
}
