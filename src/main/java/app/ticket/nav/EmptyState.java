/*
 * Immutable screen state carrying one flag about section management info. Equality, hashing and
 * text form depend only on that flag, so two instances with the same flag are interchangeable.
 */
package app.ticket.nav;

// Screen state shown when there is nothing to list.
public final class EmptyState implements TicketScreenState {
    public final boolean hasSectionManageInfo;

    public EmptyState(boolean hasSectionManageInfo) {
        this.hasSectionManageInfo = hasSectionManageInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof EmptyState)) {
            return false;
        }
        EmptyState loadedOther = (EmptyState) other;
        return this.hasSectionManageInfo == loadedOther.hasSectionManageInfo;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(hasSectionManageInfo);
    }

    @Override
    public final String toString() {
        return "Empty(hasSectionManageInfo=" + this.hasSectionManageInfo + ")";
    }
}
