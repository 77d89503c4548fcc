/*
 * Composable lambda that renders one of three composables picked by cta, passing each one the same
 * modifier, action and enabled flag. The Composer arrives as the first argument of invoke.
 */
package app.terms;

import account.email.RegistrationScreensKt;

import androidx.compose.ui.Modifier;
import app.ui3.ComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import app.core2.GaldeBexComponents;

public final class ContentRenderer implements Function2 {
    public final Function0 content;
    // Selects which composable is rendered
    public final int cta;
    public final Modifier mode;
    public final boolean onClick;

    /**
     * This constructor always selects variant 1, the TwoFactorAuthSettingRow branch.
     */
    public ContentRenderer(Modifier modifier, Function0 action, boolean clickEnabled, int flags) {
        this.cta = 1;
        this.mode = modifier;
        this.onClick = clickEnabled;
        this.content = action;
    }

    /**
     * Variant 0 selects StartButtonSection, 1 selects TwoFactorAuthSettingRow, and any other value
     * selects SaveAction.
     */
    public ContentRenderer(boolean clickEnabled, Function0 action, Modifier modifier, int flags, int variant) {
        this.cta = variant;
        this.onClick = clickEnabled;
        this.content = action;
        this.mode = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int cta = this.cta;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (cta) {
            case 0:
                // Every branch passes updateChangedFlags(1) as the changed mask, whatever int
                // invoke received.
                GaldeBexComponents.StartButtonSection(ComposeUtils.updateChangedFlags(1), this.mode, this.content, composer, this.onClick);
                return Unit.INSTANCE;
            case 1:
                RegistrationScreensKt.TwoFactorAuthSettingRow(ComposeUtils.updateChangedFlags(1), this.mode, this.content, composer, this.onClick);
                return Unit.INSTANCE;
            default:
                ComponentsKt.SaveAction(ComposeUtils.updateChangedFlags(1), this.mode, this.content, composer, this.onClick);
                return Unit.INSTANCE;
        }
    }
}
