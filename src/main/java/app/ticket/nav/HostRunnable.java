/*
 * Zero-argument click handler bound to one ticket's data. On invoke it reads the host's ticket
 * info and calls one of the host's callbacks, picked by the kind given at construction.
 */
package app.ticket.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Click handler that forwards the ticket to the host callback selected by kind.
public final class HostRunnable implements Function0 {
    public final int kind;
    public final MyTicketSingleData host;

    public HostRunnable(MyTicketSingleData host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                host.onClickStartUsingButton.invoke(host.myTicketInfo);
                break;
            case 1:
                host.onClickTicketDetailButton.invoke(host.myTicketInfo);
                break;
            case 2:
                host.onClickPurchaseDetailButton.invoke(host.myTicketInfo);
                break;
            // Any kind above 2 lands here. The device-changing check runs at click time, so the
            // callback follows the ticket's current state; the device-changing callback takes no
            // argument.
            default:
                if (host.myTicketInfo.isDeviceChanging()) {
                    host.onClickDeviceChangingTicket.invoke();
                } else {
                    host.onClickUsingTicket.invoke(host.myTicketInfo);
                }
        }
        return Unit.INSTANCE;
    }
}
