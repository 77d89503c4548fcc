// app.paging.ItemMeta: the state of Paging's AsyncPagingDataDiffer (its list update callback, worker dispatcher, differ
// callback, presenter, submit counter and get-item flag) as the section list's paging adapter sets it field by field.
package app.paging

import androidx.recyclerview.widget.ListUpdateCallback
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher

class ItemMeta {
    var updateCallback: ListUpdateCallback? = null
    var workerDispatcher: CoroutineDispatcher? = null
    var differCallback: Any? = null
    var presenter: Any? = null
    var submitDataId: AtomicInteger? = null
    var inGetItem: Boolean = false
}
