/*
 * Describes a navigation action to the PriveLix settings screen. Callers can only reach the
 * two-argument constructor, and arguments builds a new four-key Bundle on every read.
 */
package app.myticket.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

data class ActionMyTicketToPriveLixSettingsFragment private constructor(
    val passCd: String,
    val companyName: String?,
    val routeName: String?,
    val applicationId: String?
) : NavDirections {

    // companyName and routeName are always passed as null from this screen
    constructor(passCd: String, applicationId: String?) : this(passCd, null, null, applicationId)

    override val actionId get() = R.id.actionMyTicketToPriveLixSettingsFragment
    override val arguments: Bundle
        get() {
            val result = android.os.Bundle()
            result.putString("passCd", this.passCd)
            // Null literals are written here rather than the fields, so both keys still exist in
            // the Bundle with null values, and a receiver testing containsKey sees them as
            // present.
            result.putString("companyName", null)
            result.putString("routeName", null)
            result.putString("applicationId", this.applicationId)
            return result
        }
}
