/*
 * GoTarget carrying a campaign code; equals and hashCode depend on campaignCd alone, so two
 * targets built with 3 are equal and both hash to 3 through Integer.hashCode, while toString is
 * produced by GeneralUtils.concatWithInt.
 */
package mypage;

import app.compose.search.GeneralUtils;

public final class GoReferFriendPageTarget implements GoTarget {
    public final int campaignCd;

    public GoReferFriendPageTarget(int campaignCd) {
        this.campaignCd = campaignCd;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof GoReferFriendPageTarget) && this.campaignCd == ((GoReferFriendPageTarget) obj).campaignCd;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.campaignCd);
    }

    @Override
    public String toString() {
        return GeneralUtils.concatWithInt(this.campaignCd, "GoReferFriendPage(campaignCd=", ")");
    }
}
