// app.mystation2.LoadStateObserver: PagingDataAdapter's load state listener, which lets the adapter restore its state once
// its first refresh has loaded (the first event, delivered at once, is skipped), unless a caller chose a policy.
package app.mystation2

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.editor.SectionPagingAdapter

class LoadStateObserver(private val adapter: SectionPagingAdapter) : (CombinedLoadStates) -> Unit {
    private var ignoreNextEvent = true
    private var done = false

    override fun invoke(states: CombinedLoadStates) {
        if (ignoreNextEvent) {
            ignoreNextEvent = false
        } else if (!done && states.source.refresh is LoadState.NotLoading) {
            done = true
            if (adapter.stateRestorationPolicy == RecyclerView.Adapter.StateRestorationPolicy.PREVENT && !adapter.stateRestorationLocked) {
                adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
            }
        }
    }
}
