package app.galdebex.terms

import android.view.View
import app.ui7.AppContextHolder
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import ticket.ReplaceItem2

/**
 * Click handler for replace items in the terms text. Logs its arguments, then
 * passes the clicked item (or the first item of a [ReplaceInfo]) together with
 * the [view] to [GaldeBexViewModel.openLink].
 */
internal class CPTermsItemClickLambda(
    private val host: GaldeBexViewModel,
    private val view: View,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * kind 0 expects a ReplaceItem2 and any other kind a ReplaceInfo. A mismatched argument throws
     * ClassCastException while logging, before any link opens.
     */
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> AppContextHolder.logArgs(arrayOf<Any?>(host, view, arg as ReplaceItem2))
            else -> AppContextHolder.logArgs(arrayOf<Any?>(host, view, arg as ReplaceInfo))
        }

        when (kind) {
            0 -> {
                val replaceItem = arg as ReplaceItem2
                GaldeBexViewModel.openLink(replaceItem, view)
            }
            else -> {
                val replaceInfo = arg as ReplaceInfo
                // An empty replaceList opens nothing; items after the first are ignored.
                val firstItem = replaceInfo.replaceList.firstOrNull()
                if (firstItem != null) {
                    GaldeBexViewModel.openLink(firstItem, view)
                }
            }
        }
    }
}
