/*
 * A no-argument action that, when invoked, hands one fixed value to its callback, chosen by
 * actionId. The values are sign-in providers, payment history objects, event objects and agreement
 * pages, so one callback type can serve many buttons, each built with its own id. The callback's
 * result is discarded and invoke always returns Unit.
 */
package app.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import agreement2.AgreementPrivacy;
import agreement2.AgreementTerms;
import app.identity.AuthProvider;
import app.ticket.events.ActionButton;
import app.ticket.events.BoxLayoutPolicy;
import app.ticket.events.CampaignRequest;
import app.ticket.events.Category;
import app.ticket.events.ApiRepository;
import app.ticket.events.Descriptor;
import app.ticket.events.LoadPassDetailContinuation;
import app.ticket.events.RoutePoint;
import pelviRa.PaymentHistoryDetail;
import pelviRa.PaymentHistoryEmpty;
import pelviRa.PaymentHistoryError;
import pelviRa.PaymentHistoryList;

public final class NavigationActionLambda implements Function0 {
    /**
     * Selects the value: 0 to 28 are mapped, and anything else falls to the default branch.
     */
    public final int actionId;
    /**
     * Receives exactly one value per invoke; since it is untyped, it must accept every value
     * listed below, a String included.
     */
    public final Function1 callback;

    public NavigationActionLambda(int i, Function1 function1) {
        this.actionId = i;
        this.callback = function1;
    }

    /**
     * Runs the callback directly on the caller's thread before returning.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.actionId;
        Function1 callback = this.callback;
        switch (i) {
            case 0:
                // Ids 0 to 4 pass AuthProvider constants; ids 2 and 4 both pass GOOGLE, while ids
                // 0 to 3 each pass a different one.
                callback.invoke(AuthProvider.DIGITAL_PASSPORT);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(AuthProvider.ONE_ID);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(AuthProvider.GOOGLE);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(AuthProvider.APPLE);
                return Unit.INSTANCE;
            case 4:
                callback.invoke(AuthProvider.GOOGLE);
                return Unit.INSTANCE;
            case 5:
                // Ids 5 to 10 pass payment history objects, and 7, 8 and 9 all pass
                // PaymentHistoryDetail.
                callback.invoke(PaymentHistoryError.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                callback.invoke(PaymentHistoryEmpty.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                callback.invoke(PaymentHistoryDetail.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                callback.invoke(PaymentHistoryDetail.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                callback.invoke(PaymentHistoryDetail.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                callback.invoke(PaymentHistoryList.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                // Several ids share a value: 11, 19, 24 and 25 pass BoxLayoutPolicy; 13, 16, 17
                // and 22 pass Descriptor; 12 and 23 pass LoadPassDetailContinuation; 20 and 21
                // pass Category. Each case is separate, so changing one leaves the others that
                // share its value as they are.
                callback.invoke(BoxLayoutPolicy.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                callback.invoke(LoadPassDetailContinuation.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                callback.invoke(Descriptor.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                callback.invoke(CampaignRequest.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                callback.invoke(ApiRepository.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                callback.invoke(Descriptor.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                callback.invoke(Descriptor.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                callback.invoke(RoutePoint.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                callback.invoke(BoxLayoutPolicy.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                callback.invoke(Category.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                callback.invoke(Category.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                callback.invoke(Descriptor.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                callback.invoke(LoadPassDetailContinuation.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                callback.invoke(BoxLayoutPolicy.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                callback.invoke(BoxLayoutPolicy.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                callback.invoke(ActionButton.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                // Ids 27 and 28 pass the terms and privacy agreement objects.
                callback.invoke(AgreementTerms.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                callback.invoke(AgreementPrivacy.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Out-of-range ids, negative ones included, pass an empty String instead of
                // throwing.
                callback.invoke("");
                return Unit.INSTANCE;
        }
    }
}
