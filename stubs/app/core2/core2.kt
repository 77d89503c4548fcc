// Renamed text-unit names of app.core2 (TextUnits: packed sp units); s6_2 is the app's
// PresenterFactory (a Hilt fragment's view-model factory), v8_2 we.v8_2 (findNavController) and k8_2 we.k8_2 (packed sp units) under these names.
package app.core2

/** TextUnits: text units in their packed form (we.k8_2's): sp and of give sp, Unspecified is the unspecified unit, areEqual compares two. */
object TextUnits {
    @JvmField val Unspecified: Long = java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xFFFFFFFFL
    @JvmStatic fun sp(value: Int): Long = we.k8_2.b(value)
    @JvmStatic fun of(value: Int): Long = we.k8_2.b(value)
    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
}

/** PresenterFactory.createPresenter under R8's name. */
object s6_2 {
    @JvmStatic fun a(fragment: androidx.fragment.app.Fragment, factory: androidx.lifecycle.ViewModelProvider.Factory): androidx.lifecycle.ViewModelProvider.Factory =
        PresenterFactory.createPresenter(fragment, factory)
}

typealias v8_2 = we.v8_2
typealias k8_2 = we.k8_2
