/*
 * Supplies the composable content of the ObleRia list bottom sheet dialog. contentId 0 wraps its
 * content in AppTheme, handing a ShapeSet and the dialog to a ComposableLambdaDispatcher; any
 * other contentId shows ObleRiaListScreen with the dialog's view model and the dialog itself. Both
 * branches skip their group through skipToGroupEnd when composer.shouldExecute declines the change
 * flags, whose second argument is false only when the low two bits of changed equal 2.
 */
package app.coupon.detail;

import app.dispatch4.ComposableLambdas;

import app.shape.CornerShape;
import app.shape.CornerSize;

import app.ui.compose4.ShapeSet;

import app.ui.compose5.ComposableLambdaDispatcher;

import app.ui7.ObleRiaKt;

import app.ui8.ThemeKt;

import zallato.fun.myroute.view.fragment.benefit.coupon.ObleRiaListBottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;

public final class ObleRiaListContent implements Function2 {
    public final int contentId;
    public final ObleRiaListBottomSheetDialog dialog;

    public ObleRiaListContent(ObleRiaListBottomSheetDialog obleRiaListBottomSheetDialog, int i) {
        this.contentId = i;
        this.dialog = obleRiaListBottomSheetDialog;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The composer and flags are cast once before the switch, so a non-Composer first argument
        // or a null or non-Integer second one fails before any branch runs.
        int contentId = this.contentId;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        switch (contentId) {
            case 0:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Rounded top corners, square bottom corners.
                    float bottomRadius = 0;
                    float topRadius = 16;
                    // The first two CornerSize values get topRadius 16 and the last two get
                    // bottomRadius 0.
                    ShapeSet shapeSet = new ShapeSet(new CornerShape(new CornerSize(topRadius),
                            new CornerSize(topRadius), new CornerSize(bottomRadius), new CornerSize(bottomRadius)),
                            3);
                    ThemeKt.AppTheme(ComposableLambdas.composableLambda(-1661482966,
                            new ComposableLambdaDispatcher(26, shapeSet, this.dialog), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ObleRiaListBottomSheetDialog obleRiaListBottomSheetDialog = this.dialog;
                    ObleRiaKt.ObleRiaListScreen(obleRiaListBottomSheetDialog.getViewModel(),
                            obleRiaListBottomSheetDialog, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
