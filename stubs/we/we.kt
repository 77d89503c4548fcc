// Maps the renamed names of we (k8_2 sp text units in their packed form, i7_2 Modifier.clickable, v8_2 findNavController, a SavedStateHandle's c getStateFlow with its arguments in R8's order, as an extension that callers import; x8_2 Koin's onClose) onto the served Compose unit/foundation and navigation.
package we

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.koin.core.module.dsl.onClose
import org.koin.core.module.dsl.onOptions

/** TextUnit in its packed form: the unit in bits 32 and 33 (1 sp), the value's float bits below. */
object k8_2 {
    @JvmStatic fun b(value: Int): Long = sp(value.toFloat())

    @JvmStatic fun a(value: Double): Long = sp(value.toFloat())

    private fun sp(value: Float): Long = 0x100000000L or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xFFFFFFFFL)
}

/** Modifier.clickable */
object i7_2 {
    @JvmStatic fun b(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean, onClick: (() -> Unit)?): Modifier =
        modifier.clickable(interactionSource, indication, enabled, onClick = onClick ?: {})

    /** clickable(enabled, onClick); bit 0 of [defaults] leaves enabled at true. */
    @JvmStatic fun c(modifier: Modifier, onClick: () -> Unit, enabled: Boolean, defaults: Int): Modifier =
        modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled, onClick = onClick)
}

/** NavHostFragment.findNavController */
object v8_2 {
    @JvmStatic fun a(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

/** SavedStateHandle.getStateFlow(key, initialValue), its arguments in R8's order */
fun <T> androidx.lifecycle.SavedStateHandle.c(initialValue: T, key: String) = getStateFlow(key, initialValue)
/** Koin: KoinDefinition.onClose(callback), run when the definition's instance is dropped. */
object x8_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> e(definition: org.koin.core.definition.KoinDefinition<T>, onClose: Function1<*, *>): org.koin.core.definition.KoinDefinition<T> =
        definition.onOptions { onClose(onClose as (T?) -> Unit) }
}
