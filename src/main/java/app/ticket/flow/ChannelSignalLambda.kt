/*
 * Writes a refresh marker into a state flow: RefreshStarted for kind 0, RefreshFinished for any
 * other kind. Assigning value replaces the held state, and a StateFlow does not emit again for an
 * equal value.
 */
package app.ticket.flow

import com.google.android.gms.internal.measurement.hf_2
import kotlinx.coroutines.flow.MutableStateFlow
import ticket.detail.RefreshFinished
import ticket.detail.RefreshStarted

/**
 * 状態フローへ信号を送ります。kind 0 は holder.Q へ、それ以外は holder.L へ送ります。
 */
class ChannelSignalLambda(
    private val holder: hf_2,
    private val kind: Int,
) {
    suspend operator fun invoke() {
        if (kind == 0) {
            (holder.Q as MutableStateFlow<Any?>).value = RefreshStarted
        } else {
            (holder.L as MutableStateFlow<Any?>).value = RefreshFinished
        }
    }
}
