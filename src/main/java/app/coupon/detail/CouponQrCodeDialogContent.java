/*
 * Supplies the composable content of the QR code dialog as a chain of three lambdas over the same
 * dialog: contentId 0 applies AppTheme around contentId 1, which draws a full-size ActionButton
 * surface around contentId 2, which shows the QR code screen. Each level runs its body only when
 * composer.shouldExecute accepts the change flags, otherwise it skips its group, and each returns
 * Unit.
 */
package app.coupon.detail;

import app.color.ColorValue2;

import app.compose.util.SizeModifiers;

import app.dispatch4.ComposableLambdas;

import app.route2.ActionDispatcher;

import app.ui.compose4.ActionButton;
import app.ui.compose4.ColorScheme;
import app.ui.compose4.ColorSchemeLocal;

import app.ui7.CouponGuideScreens;

import app.ui8.ColorTokensKt;
import app.ui8.ThemeKt;

import zallato.fun.myroute.view.fragment.benefit.coupon.CouponQrCodeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposerConstants;

public final class CouponQrCodeDialogContent implements Function2 {
    /**
     * Selects which level invoke renders; the constructor stores it unchanged and invoke builds
     * the deeper levels with 1 and 2.
     */
    public final int contentId;
    public final CouponQrCodeDialog dialog;

    public CouponQrCodeDialogContent(CouponQrCodeDialog couponQrCodeDialog, int i) {
        this.contentId = i;
        this.dialog = couponQrCodeDialog;
    }

    // Content levels: 0 = theme, 1 = surface, other = QR code screen.
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (contentId) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    // The second argument is false only when the low two bits of changed equal 2:
                    // changed 2 gives false, while 0, 1 or 3 give true.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ThemeKt.AppTheme(ComposableLambdas.composableLambda(-1505060646,
                                new CouponQrCodeDialogContent(this.dialog, 1), composer), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The surface color is the current color scheme's divider color, read
                        // through ColorSchemeLocal.LOCAL, at alpha 0.2; its content is level 2.
                        ActionButton.render(SizeModifiers.FILL_MAX_SIZE, null,
                                ColorValue2.withAlpha(0.2F, ColorTokensKt.dividerArgb(
                                        (ColorScheme) composer.consume(ColorSchemeLocal.LOCAL))),
                                0L, null, 0.0F,
                                ComposableLambdas.composableLambda(-1064611562,
                                        new CouponQrCodeDialogContent(this.dialog, 2), composer),
                                composer, 1572870, 58);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        CouponQrCodeDialog couponQrCodeDialog = this.dialog;
                        // The click callback is remembered across recompositions and rebuilt only
                        // when the dialog instance changed or nothing was stored yet, so
                        // QrCodeScreen gets the same Function0 while the dialog stays the same.
                        boolean dialogChanged = composer.changedInstance(couponQrCodeDialog);
                        Object callback = composer.rememberedValue();
                        if (dialogChanged || callback == ComposerConstants.EMPTY) {
                            callback = new ActionDispatcher(couponQrCodeDialog, 5);
                            composer.updateRememberedValue(callback);
                        }
                        CouponGuideScreens.QrCodeScreen(couponQrCodeDialog, (Function0) callback, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
