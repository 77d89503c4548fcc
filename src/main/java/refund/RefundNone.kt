package refund

import pelviRa.RefundEffect

/** No dialog on the commuter pass payment's detail. */
object RefundNone : RefundEffect
