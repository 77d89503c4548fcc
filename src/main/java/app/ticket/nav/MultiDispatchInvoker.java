/*
 * Binds a modifier and a zero-argument callback, and when invoked with a composer and an integer
 * renders one of fourteen targets chosen by kind. Kinds 0, 1 and 3 to 12 each map to one fixed
 * composable, and any other value falls to the history top bar. Kind 2 builds a button inline
 * instead of delegating. The two-argument constructor always sets kind 2; the four-argument ones
 * take kind from the caller and differ only in argument order.
 */
package app.ticket.nav;

import androidx.compose.ui.Modifier;
import app.chat.InquiryChatUiKt;
import app.account2.AccountLoginKt;
import app.core2.AccountWithdrawalScreens;
import app.mystation2.MyStationComposables;
import app.ticket.events.TicketScreenKt;
import app.ui.route.TrainInfoScreenKt;
import app.ui8.PageComponents;
import app.ui8.UnavailableNoticeKt;
import app.dispatch4.g_2;
import app.ui.compose4.s1_2;
import app.compose.util.x1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import linkui.LinkTextComposables;
import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

// Composable content lambda taking a modifier and a callback; kind selects which composable is called.
public final class MultiDispatchInvoker implements Function2 {
    public final int kind;
    public final Function0 action;
    public final Modifier state;

    /**
     * Fixes kind at 2, the only branch that builds its content inline.
     */
    public MultiDispatchInvoker(Modifier state, Function0 action) {
        kind = 2;
        this.action = action;
        this.state = state;
    }

    public MultiDispatchInvoker(Modifier state, Function0 action, int id, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    public MultiDispatchInvoker(Function0 action, Modifier state, int id, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the first argument to the composer type and unboxes the second, so a
        // null or non-Integer second argument throws before any composable runs.
        switch (kind) {
            case 0:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    UnavailableNoticeKt.UnavailableNotice(h_2.Q(1), state, action, composer);
                    break;
                }
            case 1:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    InquiryChatUiKt.ScrollDownButton(h_2.Q(1), state, action, composer);
                    break;
                }
            case 2: {
                i0_2 composer = (i0_2) obj;
                // Only this branch reads the incoming integer. Its lowest bit, and whether its two
                // low bits differ from 2, feed the composer's check: 2 yields 0 and false, and 3
                // yields 1 and true.
                int intValue = ((Integer) obj2).intValue();
                // Renders the button unless the composer reports that this group can be skipped.
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // The same zero value fills all four constructor slots of the padding object.
                    float f = 0;
                    x1_2 padding = new x1_2(f, f, f, f);
                    g_2 lambda = TrainInfoScreenKt.StaticLambdaD;
                    // The stored callback and modifier go first, followed by the zero padding and
                    // the static lambda from TrainInfoScreenKt. The last two integers are
                    // constants and are not derived from the incoming value.
                    s1_2.p(action, state, false, null, null, null, padding, lambda, composer, 905969664, 252);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    TrainInfoScreenKt.ContentBox(h_2.Q(1), state, action, composer);
                    break;
                }
            case 4:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    MyStationComposables.EmptyStationList(h_2.Q(1), state, action, composer);
                    break;
                }
            case 5:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    // Kinds 5, 6 and 7 all go to account login composables with identical
                    // arguments, so only kind tells them apart.
                    AccountLoginKt.appleSignUpButton(h_2.Q(1), state, action, composer);
                    break;
                }
            case 6:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    AccountLoginKt.googleSignUpButton(h_2.Q(1), state, action, composer);
                    break;
                }
            case 7:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    AccountLoginKt.twoStepAuthSection(h_2.Q(1), state, action, composer);
                    break;
                }
            case 8:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    AccountWithdrawalScreens.WithdrawalDoneScreen(h_2.Q(1), state, action, composer);
                    break;
                }
            case 9:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    // Kinds 9 to 11 target the ticket screen composables.
                    TicketScreenKt.closeButton(h_2.Q(1), state, action, composer);
                    break;
                }
            case 10:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    TicketScreenKt.qrScanButton(h_2.Q(1), state, action, composer);
                    break;
                }
            case 11:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    // guideText alone among these branches receives h_2.Q(49) rather than
                    // h_2.Q(1).
                    TicketScreenKt.guideText(h_2.Q(49), state, action, composer);
                    break;
                }
            case 12:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    PageComponents.AddSpotButton(h_2.Q(1), state, action, composer);
                    break;
                }
            // Reached for 13 and for any value outside 0 to 12, negative ones included.
            default:
                {
                    i0_2 composer = (i0_2) obj;
                    ((Integer) obj2).intValue();
                    LinkTextComposables.HistoryTopBar(h_2.Q(1), state, action, composer);
                }
        }
        return Unit.INSTANCE;
    }
}
