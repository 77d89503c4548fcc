// semantics: the two Compose semantics keys that the merged lambdas set (a Unit-valued state key set to Unit, a Boolean flag
// key); nothing names which built-in key they are, so each is a key of its own under the name the code gives it.
package semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey

object SemanticsValue {
    val defaultValue: Unit = Unit
}

object SemanticsProperties {
    val stateKey = SemanticsPropertyKey<Unit>("stateKey")
}

object PrefKeys {
    val flagKey = SemanticsPropertyKey<Boolean>("flagKey")
}
