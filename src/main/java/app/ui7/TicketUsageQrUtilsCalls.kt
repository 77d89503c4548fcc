package app.ui7

import android.content.Context

/**
 * TicketUsageQrUtils.kt's flag under the names that the Hilt fragments call it by (`TicketUsageQrUtils.isGetContextFixDisabled(super.getContext())`,
 * a context that is set once the fragment is attached).
 */
object TicketUsageQrUtils {
    @JvmStatic fun isGetContextFixDisabled(context: Context?): Boolean = DisableFragmentGetContextFix(context!!)

    @JvmStatic fun isContextFixDisabled(context: Context?): Boolean = DisableFragmentGetContextFix(context!!)
}
