/*
 * Navigation action with fixed arguments: each b call returns a new Bundle with
 * isNavigationBottomBar set to true and payMeansCodes set to an empty string.
 */
package mypage;

import android.os.Bundle;

import jp.co.toyota.myroute.R;

public final class ActionMyPageToPaymentInfo implements d8.d0_2 {
    @Override
    public Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNavigationBottomBar", true);
        bundle.putString("payMeansCodes", "");
        return bundle;
    }

    @Override
    public int c() {
        return R.id.actionMyPageToPaymentInfoFragment;
    }

    /**
     * All instances are equal, so hashCode returns the constant 1231 * 31 = 38161 from
     * Boolean.hashCode(true).
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ActionMyPageToPaymentInfo);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(true) * 31;
    }

    @Override
    public String toString() {
        return "ActionMyPageToPaymentInfoFragment(isNavigationBottomBar=true, payMeansCodes=)";
    }
}
