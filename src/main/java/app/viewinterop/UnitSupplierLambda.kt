/*
 * Provides shared no-argument functions that each return Unit without doing anything; the three
 * instances differ only in index.
 */
package app.viewinterop

class UnitSupplierLambda(val index: Int) : Function0<Unit> {
    companion object {
        val ZERO = UnitSupplierLambda(index = 0)
        val ONE = UnitSupplierLambda(index = 1)
        val TWO = UnitSupplierLambda(index = 2)
    }

    override fun invoke() = when (index) {
        0 -> {}
        1 -> {}
        else -> {}
    }
}
