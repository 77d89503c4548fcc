/*
 * No-argument callback that first runs the wrapped action and then sends one analytics event
 * chosen by index. Index 0 sends purchase-dialog cancel, 1 sends purchase-dialog continue, 2 sends
 * application-confirm back, and any other index sends form back.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics2.KarteClient;
import app.screen.AnalyticsEvent;

public final class TeikiConfirmLambda implements Function0 {
    public final int index;
    /**
     * The action run on every invoke; analytics is sent through the separate items client.
     */
    public final Function0 item;
    public final KarteClient items;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The action runs before the event, so if it throws, no event is sent.
                this.item.invoke();
                KarteClient.sendEvent(this.items, AnalyticsEvent.TAP_DIALOG_CONFIRM_TEIKI_PURCHASE_CANCEL);
                return Unit.INSTANCE;
            case 1:
                this.item.invoke();
                KarteClient.sendEvent(this.items, AnalyticsEvent.TAP_DIALOG_CONFIRM_TEIKI_PURCHASE_CONTINUE);
                return Unit.INSTANCE;
            case 2:
                this.item.invoke();
                KarteClient.sendEvent(this.items, AnalyticsEvent.TAP_OTOKU_TEIKI_APPLICATION_CONFIRM_BACK);
                return Unit.INSTANCE;
            default:
                this.item.invoke();
                KarteClient.sendEvent(this.items, AnalyticsEvent.TAP_OTOKU_TEIKI_FORM_BACK);
                return Unit.INSTANCE;
        }
    }

    public TeikiConfirmLambda(Function0 function0, KarteClient client, int i) {
        this.index = i;
        this.item = function0;
        this.items = client;
    }
}
