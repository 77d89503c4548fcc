/*
 * Adapts a Function1 onClick into a two-argument function whose behavior depends on kind. Kind 0
 * calls ScanScreenKt.CameraPreview; kind 1 renders a full-width, 44-high AdBannerCard labeled with
 * a localized string and wired to a remembered callback built from onClick; any other kind passes
 * the first argument straight to onClick and returns Unit.
 */
package app.ui.compose;

import app.ui3.ComponentsKt;

import app.compose.util.SizeModifiers;

import app.account2.NavigationActionLambda;

import app.ui7.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.ComposerConstants;

import app.modifier.Modifier;
import ui.modifier.ModifierCompanion;

public final class ContinueButtonContent implements Function2 {
    public final int kind;
    public final Function1 onClick;

    /**
     * Fixes kind at 0; the int argument is ignored.
     */
    public ContinueButtonContent(int unused, Function1 onClick) {
        this.kind = 0;
        this.onClick = onClick;
    }

    public ContinueButtonContent(Function1 onClick, int kind, byte unused) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int changed = ComposeUtils.updateChangedFlags(1);
                ScanScreenKt.CameraPreview(this.onClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                int flags = ((Integer) second).intValue();
                // Example: flags 2 gives skipping false and changed 0; flags 3 gives skipping true
                // and changed 1, and shouldExecute decides from both.
                boolean skipping = (flags & 3) != 2;
                int changed = flags & 1;
                if (composer.shouldExecute(changed, skipping)) {
                    Function1 onClick = this.onClick;
                    boolean changed1 = composer.changed(onClick);
                    Object value = composer.rememberedValue();
                    // A new callback is built only on first composition, when the slot still holds
                    // the Default sentinel, or when onClick changed; otherwise the stored one is
                    // reused.
                    if (changed1 || value == ComposerConstants.Default) {
                        value = new NavigationActionLambda(0, onClick);
                        composer.updateRememberedValue(value);
                    }
                    Function0 callback = (Function0) value;
                    String label = StringResources.stringResource(jp.co.toyota.myroute.R.string.ma_continue_with_digital_passport, composer);
                    Modifier fillMax = SizeModifiers.fillMaxWidth(ModifierCompanion.Default, 1.0f);
                    ComponentsKt.AdBannerCard(callback, label, SizeModifiers.height(fillMax, 44), null, null, false, null, 0L, 0L, 0L, 0L, 0L, 0.0f, null, null, null, null, composer, 384, 0, 131064);
                } else {
                    // When nothing needs to run, the composer skips to the end of the current
                    // group instead of emitting the card again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Cast only checks that the second argument is a Unit.
                Unit injected = (Unit) second;
                this.onClick.invoke(first);
                return Unit.INSTANCE;
            }
        }
    }
}
