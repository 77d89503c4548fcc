/*
 * Parcelable pairing of an approval status with its rejection reason text.
 */
package app.galdebex

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CPReviewStatus(
    val status: ApprovalStatus,
    val rejectionReason: String,
) : Parcelable
