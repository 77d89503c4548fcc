/*
 * Describes a navigation action to the purchase-settings destination: c() gives the action id and
 * b() packs passCd, companyName and routeName into a Bundle. equals and hashCode compare only
 * these three fields, because applicationId is fixed at null.
 */
package app.galdebex.terms

import android.os.Bundle
import app.navigation.d0_2
import jp.co.toyota.myroute.R

/**
 * Navigation action from [CPTermsFragment] to the commuter-pass
 * purchase-settings screen. The application id is always passed as `null`.
 */
internal class ActionTermsToPriveLixSettings(
    val passCd: String,
    val companyName: String?,
    val routeName: String?,
) : d0_2 {
    override fun c(): Int = R.id.actionTermsToPriveLixSettingsFragment

    override fun b(): Bundle = Bundle().apply {
        putString("passCd", passCd)
        putString("companyName", companyName)
        putString("routeName", routeName)
        // The key is still written, so the receiving Bundle contains "applicationId" with a null
        // value rather than lacking the key.
        putString("applicationId", null)
    }

    override fun equals(other: Any?): Boolean = when {
        this !== other -> other is ActionTermsToPriveLixSettings &&
            passCd == other.passCd &&
            companyName == other.companyName &&
            routeName == other.routeName
        else -> true
    }

    override fun hashCode(): Int {
        var result = passCd.hashCode()
        result = 31 * result + (companyName?.hashCode() ?: 0)
        result = 31 * result + (routeName?.hashCode() ?: 0)
        // The final multiply keeps a slot for the null applicationId; with both names null, hash =
        // 29791 × passCd.hashCode().
        return 31 * result
    }

    override fun toString(): String =
        "ActionTermsToPriveLixSettingsFragment(passCd=$passCd, companyName=$companyName, routeName=$routeName, applicationId=null)"
}
