package app.promo.state

/** The benefit promotion dialog that PromotionDialogs.showPromotionDialog shows, if any. */
sealed interface PromotionDialog

/** No promotion: nothing is shown. */
data object NoPromotion : PromotionDialog

/** A promotion code was added; the dialog shows the code with retry and dismiss. */
data class CodeAdded(val code: String) : PromotionDialog

/** A promotion code was obtained; the dialog shows the code with dismiss. */
data class CodeObtained(val code: String) : PromotionDialog
