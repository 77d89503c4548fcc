package zallato.`56`

import androidx.fragment.app.DialogFragment

/**
 * The promotion code scan dialog: a scanned code goes back as the nav result
 * "PROMOTION_CODE_SCAN_SUCCESS" and the dialog closes (app.map2.LambdaDispatcher kind 19).
 */
class PromotionCodeScanDialog : DialogFragment()
