/*
 * Handles a per-memo callback taking a memo and an index, with unchecked casts. Kind 0 flips the
 * memo's checked state. Any other kind marks it checked, opens the delete dialog under the clamp
 * request key, and logs a swipe-delete event.
 */
package app.mycollection

import app.core.AnalyticsTracker
import app.logging.PerfLogger
import mycollection.MyCollectionMemoModel

class MyCollectionMemoActions(fragment: MyCollectionListFragment, kind: Int) :
    Function2<Any?, Any?, Any?> {
    private val kind: Int
    private val fragment: MyCollectionListFragment
    override fun invoke(memo: Any?, index: Any?): Any? {
        when (this.kind) {
            0 -> {
                fragment.viewModel.onItemChecked(
                    memo as MyCollectionMemoModel,
                    !memo.isChecked,
                    index as Int
                )
            }

            else -> {
                // The memo is checked before the dialog opens, as in the full-swipe path.
                fragment.viewModel.onItemChecked(memo as MyCollectionMemoModel, true, index as Int)
                fragment.viewModel.showDeleteDialog(
                    fragment.requireView(),
                    "CLAMP_DELETE_RESULT_KEY"
                )
                PerfLogger.instance.D()
                AnalyticsTracker.logEvent("swipe_saved_memo_delete", emptyMap<String, Any?>())
            }
        }

        return Unit
    }



    init {
        this.kind = kind
        this.fragment = fragment
    }
}
