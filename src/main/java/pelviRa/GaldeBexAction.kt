package pelviRa

/** What the commuter-pass details screen asks its fragment to do next. */
interface GaldeBexAction

/** The refund button: asks for the refund's confirmation. */
object TeikiRefundTapped : GaldeBexAction

/** The repeat purchase button: opens the purchase settings of the same pass. */
object RepeatPurchaseTapped : GaldeBexAction
