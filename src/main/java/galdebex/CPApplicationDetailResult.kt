/*
 * Holds one application's detail: three CPDetailItem lists, review status, deadline, image URL and
 * nullable notes.
 */
package galdebex

data class CPApplicationDetailResult(
    val ticketCd : Int,
    val reviewStatus : CPReviewStatus,
    val amount : Int,
    val galdeBexInfo : ArrayList<CPDetailItem>,
    val userInfo : ArrayList<CPDetailItem>,
    val certificateInfo : ArrayList<CPDetailItem>,
    val purchaseDeadline : String,
    val imageUrl : String,
    val notes : String?,
)
