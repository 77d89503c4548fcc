package callback

import payment.history.PaymentHistoryFragment

/** Runs once a list that a screen submitted is shown: kind 8 brings the payment history back to its first row. */
class ListCommitCallback(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as PaymentHistoryFragment).binding?.recyclerView?.scrollToPosition(0)
    }
}
