/*
 * Describes one navigation action that carries a campaign code: b packs campaignCd into a fresh
 * Bundle under the key "campaignCd", and c returns the fixed action id. Equality and hashCode use
 * only campaignCd, so two actions built with 7 are equal and both hash to 7.
 */
package mypage;

import android.os.Bundle;

import app.compose.search.GeneralUtils;

import jp.co.toyota.myroute.R;

public final class ActionMyPageToInviteFriend implements d8.d0_2 {
    public final int campaignCd;

    public ActionMyPageToInviteFriend(int campaignCd) {
        this.campaignCd = campaignCd;
    }

    @Override
    public Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putInt("campaignCd", this.campaignCd);
        return bundle;
    }

    @Override
    public int c() {
        return R.id.actionMyPageToInviteFriend;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ActionMyPageToInviteFriend) && this.campaignCd == ((ActionMyPageToInviteFriend) obj).campaignCd;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.campaignCd);
    }

    @Override
    public String toString() {
        return GeneralUtils.concatWithInt(this.campaignCd, "ActionMyPageToInviteFriend(campaignCd=", ")");
    }
}
