package app.ui8

import androidx.fragment.app.Fragment

/**
 * FragmentResultsKt.kt's functions in the compiled form that decompiled callers use (`FragmentResultsKt.setResult(fragment, key, value)`).
 */
object FragmentResultsKt {
    @JvmStatic fun setResult(fragment: Fragment, key: String, result: Any?) = fragment.setNavResult(key, result)
}
