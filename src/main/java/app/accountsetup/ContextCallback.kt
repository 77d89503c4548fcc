/*
 * Callback whose behavior depends on caseIndex and which acts on owner's state and viewModelScope.
 * Case 0 takes a nullable Uri and, when one is given, launches saveToGallery with that Uri in
 * owner's viewModelScope; a null Uri does nothing. Every other caseIndex takes a Boolean: true
 * launches saveToGallery with owner alone, and false changes owner.mutableState instead. The saves
 * run in launched coroutines, so invoke returns before they finish.
 */
package app.accountsetup

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ContextCallback(
    val owner: CertificateViewModel,
    val context: Context,
    val caseIndex: Int,
) : Function1<Any?, Unit> {

    override operator fun invoke(_p: Any?) {
        when(caseIndex) {
            0 -> {
                // An argument that is neither a Uri nor null throws ClassCastException here.
                val uri = _p as Uri?
                val context = context
                if (uri != null) {
                    val owner = owner
                    owner.viewModelScope.launch {
                        context.saveToGallery(uri, owner)
                    }
                }
            }
            else -> {
                (_p as Boolean)
                val context = context
                val owner = owner
                if (_p) {
                    owner.viewModelScope.launch {
                        context.saveToGallery(owner)
                    }
                } else {
                    // When _p is false, nothing is saved. Instead, dialog is set to
                    // GaldeBexStatus through a compareAndSet retry loop.
                    val mutableStateFlow: MutableStateFlow<CertificateState> = owner.mutableState
                    // compareAndSet succeeds only if the value still equals the snapshot read just
                    // above. If another write landed in between, the loop rereads the value and
                    // tries again, so that other write is not overwritten.
                    while (true) {
                        val currentState: CertificateState = mutableStateFlow.value
                        if (mutableStateFlow.compareAndSet(
                                currentState,
                                currentState.copy(
                                    dialog = GaldeBexStatus
                                )
                            )
                        ) {
                            break
                        }
                    }
                }
            }
        }
    }
}
