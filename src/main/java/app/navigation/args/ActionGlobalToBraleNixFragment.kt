/*
 * Carries a single areaAliasCode string for the navigation action actionGlobalToBraleNixFragment;
 * equality and hashing reduce to that string's own.
 */
package app.navigation.args

import android.os.Bundle
import app.navigation.d0_2
import jp.co.toyota.myroute.R

/**
 * 特典チケット選択画面への遷移
 */
class ActionGlobalToBraleNixFragment(
    val areaAliasCode: String
) : d0_2 {

    override fun b(): Bundle {
        val result = Bundle()
        // The key "areaAliasCode" matches the property name, and any reader of this Bundle has to
        // use the same string.
        result.putString("areaAliasCode", areaAliasCode)
        return result
    }

    override fun c(): Int {
        return R.id.actionGlobalToBraleNixFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionGlobalToBraleNixFragment

        if (areaAliasCode != other.areaAliasCode) return false

        return true
    }

    override fun hashCode(): Int {
        return areaAliasCode.hashCode()
    }

    override fun toString(): String {
        return "ActionGlobalToBraleNixFragment(areaAliasCode=$areaAliasCode)"
    }

}
