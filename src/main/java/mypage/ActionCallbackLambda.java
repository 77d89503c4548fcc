/*
 * Forwards a no-argument call to one callback on MyPageUiState, chosen by variant, and returns
 * Unit whatever that callback returns; the callback is read from the state at each call.
 */
package mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallbackLambda implements Function0 {
    // Selects which profile callback invoke forwards to.
    public final int variant;
    public final MyPageUiState state;

    public ActionCallbackLambda(MyPageUiState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MyPageUiState myPageUiState = this.state;
        switch (this.variant) {
            case 0:
                myPageUiState.onClickProfileName.invoke();
                return Unit.INSTANCE;
            case 1:
                myPageUiState.onClickProfileSetting.invoke();
                return Unit.INSTANCE;
            // Any variant other than 0 and 1, for example 2, invokes onClickMemberRegisterButton.
            default:
                myPageUiState.onClickMemberRegisterButton.invoke();
                return Unit.INSTANCE;
        }
    }
}
