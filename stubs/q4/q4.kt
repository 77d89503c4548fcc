// q4: Compose UI semantics under renamed names: PrefKeys and SemanticsFlags the two Boolean keys that the merged lambdas set (nothing names which built-in key they are, so each is a key of its own, as in stubs/semantics).
package q4

import androidx.compose.ui.semantics.SemanticsPropertyKey

typealias PrefKeys = semantics.PrefKeys

object SemanticsFlags {
    val flagKey = SemanticsPropertyKey<Boolean>("semanticsFlag")
}
