/*
 * Composable content for the account-withdrawal-done screen, written as a Function2 that takes a
 * Composer and changed flags. Kind 0 is the outer content: it wraps the inner content in AppTheme,
 * using a kind 1 instance of this same class as the remembered lambda. Kind 1 builds
 * WithdrawalDoneScreen and passes it a Function0 action tied to the fragment and its ComposeView.
 */
package app.viewmodel3;

import androidx.compose.ui.platform.ComposeView;

import app.dispatch4.ComposableLambdas;

import app.accountsetup.DispatchAction;

import app.core2.AccountWithdrawalScreens;

import app.ui8.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import zallato.fun.myroute.feature.accountWithdrawalDone.AccountWithdrawalDoneFragment;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposerConstants;

public final class WithdrawalDoneContentLambda implements Function2 {
    public final AccountWithdrawalDoneFragment fragment;
    public final int kind;
    public final ComposeView view;

    public WithdrawalDoneContentLambda(AccountWithdrawalDoneFragment fragment, ComposeView view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Integer) flagsArg).intValue();
                // The skip test uses the low flag bits. With changedFlags 2, 2 & 1 passes 0 and (2
                // & 3) == 2 passes false; with 3, both arguments say execute. When shouldExecute
                // returns false, skipToGroupEnd skips the whole group.
                if (!composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    composer.skipToGroupEnd();
                } else {
                    // The key 1437408168 identifies this lambda to rememberComposableLambda, so
                    // the same lambda object is reused across recompositions.
                    ThemeKt.AppTheme(ComposableLambdas.rememberComposableLambda(1437408168, new WithdrawalDoneContentLambda(this.fragment, this.view, 1), composer), composer, 6);
                }
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                int changedFlags2 = ((Integer) flagsArg).intValue();
                if (!composer2.shouldExecute(changedFlags2 & 1, (changedFlags2 & 3) != 2)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Uses bitwise | and not || so that changedInstance is called for both the
                    // fragment and the view on every pass.
                    boolean changed = composer2.changedInstance(this.fragment) | composer2.changedInstance(this.view);
                    AccountWithdrawalDoneFragment accountWithdrawalDoneFragment = this.fragment;
                    ComposeView composeView = this.view;
                    Object remembered = composer2.rememberedValue();
                    // The DispatchAction is rebuilt only when either instance has changed or
                    // nothing has been remembered yet, so recomposition reuses the same Function0
                    // and the screen receives a stable argument.
                    if (changed || remembered == ComposerConstants.Default) {
                        remembered = new DispatchAction(5, accountWithdrawalDoneFragment, composeView);
                        composer2.updateRememberedValue(remembered);
                    }
                    AccountWithdrawalScreens.WithdrawalDoneScreen(0, null, (Function0) remembered, composer2);
                }
                break;
        }
        return unit;
    }
}
