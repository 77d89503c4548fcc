/*
 * No-argument callback that reports one analytics signal to the held client, chosen by index.
 * Indexes 0 and 2 send dialog-view events for flow cancel and refund confirm. Index 1 sends the
 * application-confirm screen, 3 sends rosens, 4 sends settings, and any other index sends forms.
 */
package app.viewmodel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.analytics2.KarteClient;
import app.screen.AnalyticsEvent;
import app.screen.ScreenId;

public final class TeikiDialogActionLambda implements Function0 {
    public final int index;
    public final KarteClient items;

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                KarteClient.sendEvent(this.items, AnalyticsEvent.VIEW_DIALOG_TEIKI_FLOW_CANCEL);
                return Unit.INSTANCE;
            case 1:
                // Screen views are sent with an empty array of extra arguments.
                this.items.sendScreen(ScreenId.APP_OTOKU_TEIKI_APPLICATION_CONFIRM, new String[0]);
                return Unit.INSTANCE;
            case 2:
                KarteClient.sendEvent(this.items, AnalyticsEvent.VIEW_DIALOG_TEIKI_REFUND_CONFIRM);
                return Unit.INSTANCE;
            case 3:
                this.items.sendScreen(ScreenId.APP_OTOKU_TEIKI_ROSENS, new String[0]);
                return Unit.INSTANCE;
            case 4:
                this.items.sendScreen(ScreenId.APP_OTOKU_TEIKI_SETTINGS, new String[0]);
                return Unit.INSTANCE;
            default:
                this.items.sendScreen(ScreenId.APP_OTOKU_TEIKI_FORMS, new String[0]);
                return Unit.INSTANCE;
        }
    }

    public TeikiDialogActionLambda(KarteClient client, int index) {
        this.index = index;
        this.items = client;
    }
}
