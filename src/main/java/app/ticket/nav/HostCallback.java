/*
 * Zero-argument click handler that hands the host's bike share data to the host's
 * onClickDocomoTicket callback, which is cast to a one-argument function at call time.
 */
package app.ticket.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Click handler that passes the bike share data to the host's ticket callback.
public final class HostCallback implements Function0 {
    public final int kind;
    public final MyTicketDocomoBikeSingleData host;

    public HostCallback(MyTicketDocomoBikeSingleData host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change what happens.
        switch (kind) {
            case 0:
                ((Function1) host.onClickDocomoTicket).invoke(host.docomoBikeData);
                break;
            default:
                ((Function1) host.onClickDocomoTicket).invoke(host.docomoBikeData);
        }
        return Unit.INSTANCE;
    }
}
