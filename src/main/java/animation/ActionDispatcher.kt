package animation

import zallato.`fun`.myroute.view.fragment.spot.EnqueteDialog

/** A merged callback, written from its callers; [kind] picks the branch. Kind 14: the questionnaire dialog sends its answers. */
class ActionDispatcher(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> (target as EnqueteDialog).requestData()
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
