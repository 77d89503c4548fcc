package app.coupon.detail

import app.benefit.viewmodel.ActionFunctionRef

/**
 * Error dialog state; message is nullable, so rendering must handle no text.
 */
data class ErrorDialog(
    val onDismissRequest: ActionFunctionRef,
    val message: String?,
) : CouponDialogState
