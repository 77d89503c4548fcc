/*
 * Runs one of two actions on the host fragment, chosen by caseIndex: 0 scrolls its list to the
 * top, and any other index returns its parent fragment.
 */
package payment.history

internal class FragmentLambda(
    private val host: TicketUsageHistoryFragment,
    private val caseIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val b = host.binding!!
                b.recyclerView.scrollToPosition(0)
                Unit
            }
            else -> {
                val owner = host.requireParentFragment()
                owner
            }
        }
    }
}
