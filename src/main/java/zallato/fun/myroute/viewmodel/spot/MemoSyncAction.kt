/*
 * Saves the first ticket's memos to the memo repository, or an empty list when tickets or memo
 * info are missing.
 */
package zallato.`fun`.myroute.viewmodel.spot

import Cg.CoroutineScope
import Mc.MemoFlagStore
import Pb.TicketInfo
import zallato.`fun`.myroute.entity.Memo

class MemoSyncAction(private val tickets: List<TicketInfo>?, private val viewModel: BrivoZoViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = tickets?.firstOrNull()?.memoInfo ?: emptyList<Memo>()

        // An empty list leaves the flag untouched but is still saved.
        if (list.isNotEmpty()) {
            MemoFlagStore.setFlag(isChecked = true)
        }

        viewModel.getMemoRepository().saveMemos(memos = list)
    }

}
