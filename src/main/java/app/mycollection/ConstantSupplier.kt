package app.mycollection

/**
 * A callback that answers its constant [value] and does nothing else; [kind] names its caller (12: the questionnaire's
 * multiple-choice answer, after which nothing follows).
 */
class ConstantSupplier(val kind: Int, val value: Any?) : () -> Unit {
    override fun invoke() = Unit
}
