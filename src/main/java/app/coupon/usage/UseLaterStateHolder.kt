/*
 * Holds the typed code for the use-later code input and derives from it an eagerly shared Boolean
 * state telling whether the input is usable.
 */
package app.coupon.usage

import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class UseLaterStateHolder():
    DebouncedClickView() {
    /** The typed code, as the code input's field writes it. */
    val searchInput: MutableStateFlow<String?> = MutableStateFlow<String?>(null)

    /**
     * A non-empty text is never null, so results is true exactly when searchInput is non-empty,
     * and false before any input.
     */
    val results = combineTransform(searchInput, searchInput.map { !it.isNullOrEmpty() }) { query, enabled ->
        UseLaterFlowLambda.queryEnabled(this, query, enabled)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
