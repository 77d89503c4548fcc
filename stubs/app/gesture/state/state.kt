// Maps the renamed text-selection names of app.gesture.state (LocalTextSelectionColors) onto the served androidx.compose.foundation.text.selection.
package app.gesture.state

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.ProvidableCompositionLocal

val LocalTextSelectionColors: ProvidableCompositionLocal<TextSelectionColors> =
    androidx.compose.foundation.text.selection.LocalTextSelectionColors

/**
 * The data binding runtime's listener creator, merged by kind (`app/binding/DataBindingUtils.kt` hands kind 17, its
 * flow watcher, to every registration): each listener watches one observable of the binding (`p6.m_2`).
 */
class CertificateInfoAdapter(@Suppress("UNUSED_PARAMETER") kind: Int) : p6.f_2 {
    override fun a(binding: p6.k, localFieldId: Int, queue: java.lang.ref.ReferenceQueue<p6.k>): p6.m_2 =
        p6.m_2(binding, localFieldId, queue)
}
