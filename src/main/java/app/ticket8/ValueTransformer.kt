/*
 * Turns a flow of Preferences snapshots into strings: each snapshot's dataKey entry is decrypted
 * through codeMapper.cryptographyManager and the plain text goes to transformer.
 */
package app.ticket8

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ValueTransformer(
    val transformer: FlowCollector<String>,
    val dataKey: Preferences.Key<String>,
    val codeMapper: ConfidentialInfoManager,
    val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // kind 0 and every other kind run identical steps, so kind does not change the output.
        when (kind) {
            0 -> {
                val prefs = value as Preferences
                val encrypted = prefs[dataKey]
                // A missing entry emits an empty string instead of skipping the snapshot.
                val decoded: String = if (encrypted != null) {
                    codeMapper.cryptographyManager.decrypt(encrypted)
                } else ""
                transformer.emit(decoded)
            }
            else -> {
                val prefs = value as Preferences
                val encrypted = prefs[dataKey]
                val decoded: String = if (encrypted != null) {
                    codeMapper.cryptographyManager.decrypt(encrypted)
                } else ""
                transformer.emit(decoded)
            }
        }
    }
}
