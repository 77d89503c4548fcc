package app.resources

import android.content.Context

import androidx.annotation.StringRes
import jp.co.toyota.myroute.R

class ResourceProvider(private val context: Context) {
    /**
     * Args fill the resource's format placeholders in order, via Context.getString.
     */
    fun formatString(@StringRes resId: Int, vararg formatArg: Any): String {
        return context.getString(resId, *formatArg)
    }

    /** The resource's text with no format arguments, the form most callers use. */
    fun getString(@StringRes resId: Int): String = context.getString(resId)

    /** The stamp rally check-in's message to a user who isn't signed in. */
    fun stringStampRallyCheckInFailedDialogMessage(): String = getString(R.string.stamp_rally_check_in_failed_dialog_message)

    /** The stamp rally application's message to a user who isn't signed in. */
    fun stringStampRallyAppErrorDialogMessage(): String = getString(R.string.stamp_rally_app_error_dialog_message)

    companion object {
        /** The commuter pass certificate information's introduction. */
        @StringRes
        val COMMUTER_PASS_IDS_INTRO_TEXT: Int = R.string.cp_ids_intro_text
    }
}
