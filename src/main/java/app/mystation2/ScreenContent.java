/*
 * Holds the arguments of one of two screen-level composable calls and makes that call when invoked
 * with a composer and an int, always returning Unit. Variant 0, built by the List constructor,
 * draws StationList; variant 1, built by the CertificateInfoUiState constructor, draws
 * PurchaseScaffold. The fields both variants share are loosely typed and are cast back in invoke.
 * Those casts depend on each constructor fixing the variant that matches what it stored.
 */
package app.mystation2;

import androidx.compose.ui.Modifier;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.accountsetup.CertificateInfoUiState;
import app.ui7.PurchaseComposables;
import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

public final class ScreenContent implements Function2 {
    public final int variant;
    /**
     * The station List in variant 0 and the CertificateInfoUiState in variant 1.
     */
    public final Object model;
    /**
     * The title String in variant 0 and the second Function0 action in variant 1.
     */
    public final Object secondArg;
    /**
     * The Modifier in variant 0 and the third Function0 action in variant 1.
     */
    public final Object thirdArg;
    /**
     * A Function3 in variant 0 and a Function2 in variant 1; the cast in invoke picks the arity.
     */
    public final Function slot;
    public final Function0 action;
    public final Function1 firstCallback;
    public final Function2 content;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;

    // The trailing int only selects the overload; this one always builds variant 1.
    public ScreenContent(CertificateInfoUiState certificateInfoUiState, Function0 action, Function0 secondAction, Function0 thirdAction, Function2 content, Function2 slot, Function1 firstCallback, Function1 secondCallback, Function1 thirdCallback, int i) {
        this.variant = 1;
        this.model = certificateInfoUiState;
        this.action = action;
        this.secondArg = secondAction;
        this.thirdArg = thirdAction;
        this.content = content;
        this.slot = slot;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
    }

    // The trailing int only selects the overload; this one always builds variant 0.
    public ScreenContent(List list, String title, Modifier modifier, Function0 action, Function1 firstCallback, Function3 slot, Function2 content, Function1 secondCallback, Function1 thirdCallback, int i) {
        this.variant = 0;
        this.model = list;
        this.secondArg = title;
        this.thirdArg = modifier;
        this.action = action;
        this.firstCallback = firstCallback;
        this.slot = slot;
        this.content = content;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.variant;
        Function1 thirdCallback = this.thirdCallback;
        Function1 secondCallback = this.secondCallback;
        Function2 content = this.content;
        Function slot = this.slot;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Function1 firstCallback = this.firstCallback;
        Function0 action = this.action;
        Object model = this.model;
        switch (i) {
            case 0:
                i0_2 composer = (i0_2) composerObj;
                ((Number) changedObj).intValue();
                // Both targets get h_2.Q(1) as the last argument, not a value derived from the
                // changed argument.
                MyStationComposables.StationList((List) model, (String) secondArg, (Modifier) thirdArg, action, firstCallback, (Function3) slot, content, secondCallback, thirdCallback, composer, h_2.Q(1));
                return Unit.INSTANCE;
            default:
                i0_2 scaffoldComposer = (i0_2) composerObj;
                ((Number) changedObj).intValue();
                PurchaseComposables.PurchaseScaffold((CertificateInfoUiState) model, action, (Function0) secondArg, (Function0) thirdArg, content, (Function2) slot, firstCallback, secondCallback, thirdCallback, scaffoldComposer, h_2.Q(1));
                return Unit.INSTANCE;
        }
    }
}
