/*
 * Replays a call to one of five composable functions with the arguments captured at construction,
 * as a function of a composer and an int that always returns Unit. The variant picks the target: 0
 * SearchOrAddButton, 1 TicketInfoItem, 2 NetworkErrorContent, 3 previousLoginSection, and any
 * other value QrCodeImage. The first and second fields are untyped and are cast to what that
 * target expects. The caller must pair them with the matching variant, or invoke throws
 * ClassCastException.
 */
package app.mystation2;

import android.graphics.Bitmap;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.account2.AccountLoginKt;
import app.ui8.QrScreenUtils;
import app.error.ui.ErrorScreensKt;
import app.dispatch6.TicketHistoryComposablesKt;
import app.dispatch6.UsageHistoryUiModel;
import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

public final class ContentsRepository implements Function2 {
    public final int variant;
    /**
     * Cast per variant: a Function0 for 0 and 2, a UsageHistoryUiModel for 1, a Function2 for 3,
     * and a Bitmap otherwise.
     */
    public final Object first;
    /**
     * A Modifier for every variant except 2, where it is a second Function0.
     */
    public final Object second;
    public final boolean flag;
    /**
     * Each target receives this value with bit 0 set, passed through h_2.Q, along with defaults
     * unchanged; for example, changed = 6 is sent as 6 | 1 = 7.
     */
    public final int changed;
    public final int defaults;

    public ContentsRepository(Object first, Object second, boolean flag, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    // Always builds variant 3.
    public ContentsRepository(boolean flag, Modifier modifier, Function2 content, int changed, int defaults) {
        this.variant = 3;
        this.flag = flag;
        this.second = modifier;
        this.first = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int i = this.variant;
        boolean flag = this.flag;
        int changed = this.changed;
        int defaults = this.defaults;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                Function0 action = (Function0) first;
                ((Number) changedObj).intValue();
                MyStationComposables.SearchOrAddButton(action, (Modifier) second, flag, (i0_2) composerObj, h_2.Q(changed | 1), defaults);
                return Unit.INSTANCE;
            case 1:
                UsageHistoryUiModel usageHistoryUiModel = (UsageHistoryUiModel) first;
                ((Number) changedObj).intValue();
                TicketHistoryComposablesKt.TicketInfoItem(usageHistoryUiModel, (Modifier) second, flag, (i0_2) composerObj, h_2.Q(changed | 1), defaults);
                return Unit.INSTANCE;
            case 2:
                Function0 firstAction = (Function0) first;
                ((Number) changedObj).intValue();
                ErrorScreensKt.NetworkErrorContent(firstAction, (Function0) second, flag, (i0_2) composerObj, h_2.Q(changed | 1), defaults);
                return Unit.INSTANCE;
            case 3:
                Function2 content = (Function2) first;
                ((Number) changedObj).intValue();
                AccountLoginKt.previousLoginSection(flag, (Modifier) second, content, (i0_2) composerObj, h_2.Q(changed | 1), defaults);
                return Unit.INSTANCE;
            default:
                Bitmap bitmap = (Bitmap) first;
                ((Number) changedObj).intValue();
                QrScreenUtils.QrCodeImage(bitmap, (Modifier) second, flag, (i0_2) composerObj, h_2.Q(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
