/*
 * Navigation action whose Bundle maps the key "code" to null, so any reader of that key gets null.
 */
package mypage;

import android.os.Bundle;

import jp.co.toyota.myroute.R;

public final class ActionMyPageToSpecialCoupon implements d8.d0_2 {
    @Override
    public Bundle b() {
        Bundle bundle = new Bundle();
        bundle.putString("code", null);
        return bundle;
    }

    @Override
    public int c() {
        return R.id.actionMyPageToSpecialCoupon;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof ActionMyPageToSpecialCoupon);
    }

    /**
     * Every instance equals every other, and the constant 0 keeps hashCode consistent with that.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "ActionMyPageToSpecialCoupon(code=null)";
    }
}
