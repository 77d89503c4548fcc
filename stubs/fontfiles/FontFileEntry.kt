// Maps fontfiles.FontFileEntry onto androidx.core's FontsContractCompat.FontInfo (a font file of a provider's answer) under
// the names app/ui6/FontCompatApi29Impl.kt reads.
package fontfiles

import androidx.core.provider.FontsContractCompat

class FontFileEntry(private val info: FontsContractCompat.FontInfo) {
    val uri get() = info.uri
    val weight get() = info.weight
    val italic get() = info.isItalic
    val ttcIndex get() = info.ttcIndex
}
