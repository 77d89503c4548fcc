/*
 * Implements d0_2 rather than NavDirections: b() returns the argument Bundle and c() the action
 * id, for the questionnaire's contents and its flag.
 */
package app.navigation.args

import android.os.Bundle
import app.navigation.d0_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList

/**
 * The questionnaire dialog (EnqueteDialog), its arguments under the names EnqueteDialogArgs reads.
 */
data class ActionGlobalToEnqueteDialog(
    val contentsList: ContentsList,
    val isEnquete: Boolean = true
) : d0_2 {

    /**
     * Returns a new Bundle on each call; isEnquete is true when the caller leaves it out.
     */
    override fun b(): Bundle {
        val result = Bundle()
        result.putParcelable("contentsList", contentsList)
        result.putBoolean("isEnquete", isEnquete)
        return result
    }

    override fun c(): Int {
        return R.id.actionGlobalToEnqueteDialog
    }
}
