/*
 * Packs five values for the navigation action to the spot search screen. b() copies all five
 * constructor values into a Bundle under keys equal to their property names, and c() returns the
 * action id. equals compares every field, and hashCode folds the fields together with the usual 31
 * multiplier.
 */
package app.navigation.args

import android.os.Bundle
import app.navigation.d0_2
import jp.co.toyota.myroute.R

/**
 * スポット検索画面への遷移
 *
 * @property resultKey 結果リターンキー
 * @property showMySpot マイスポットを表示するか
 * @property showCurrentLocation 現在地を表示するか
 */
class ActionGlobalToAltaRixSearchFragment(
    val resultKey: String,
    val showSearchSpot: String?,
    val karteViewId: String,
    val showMySpot: Boolean,
    val showCurrentLocation: Boolean
) : d0_2 {

    override fun b(): Bundle {
        val result = Bundle()
        // Each key string is where the value lands in the Bundle, so a reader of this Bundle must
        // use the same string.
        result.putString("resultKey", resultKey)
        result.putBoolean("showMySpot", showMySpot)
        result.putBoolean("showCurrentLocation", showCurrentLocation)
        // showSearchSpot may be null; putString still records the key, with a null value.
        result.putString("showSearchSpot", showSearchSpot)
        result.putString("karteViewId", karteViewId)
        return result
    }

    override fun c(): Int {
        return R.id.action_global_to_altaRixSearchFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionGlobalToAltaRixSearchFragment

        if (resultKey != other.resultKey) return false
        if (showMySpot != other.showMySpot) return false
        if (showCurrentLocation != other.showCurrentLocation) return false
        if (showSearchSpot != other.showSearchSpot) return false
        if (karteViewId != other.karteViewId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = resultKey.hashCode()
        result = 31 * result + showMySpot.hashCode()
        result = 31 * result + showCurrentLocation.hashCode()
        // A null showSearchSpot contributes 0. Booleans hash as 1231 for true and 1237 for false,
        // so a resultKey hash of h with showMySpot true gives 31 * h + 1231 after the second step.
        result = 31 * result + (showSearchSpot?.hashCode() ?: 0)
        result = 31 * result + karteViewId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGlobalToAltaRixSearchFragment(resultKey=$resultKey, showMySpot=$showMySpot, showCurrentLocation=$showCurrentLocation, showSearchSpot=$showSearchSpot, karteViewId=$karteViewId)"
    }

}
