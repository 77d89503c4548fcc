package app.ui7

import galdebex.CPDetailItem
import app.galdebex.ApprovalStatus
import app.galdebex.CPReviewStatus
import app.galdebex.GaldeBexApplicationDetail
import app.ticket9.GaldeBexApplicationDetail as GaldeBexApplicationDetailAnswer

/** The commuter-pass application detail query's answer as the detail screen shows it. */
object PassInfoMapper {

    /** An answer without its detail throws, as a failed load. Each user and certificate item becomes one "name: value" line; the pass items keep their numbers. */
    fun map(answer: GaldeBexApplicationDetailAnswer): GaldeBexApplicationDetail {
        val detail = checkNotNull(answer.applicationDetail) { answer.msg.orEmpty() }
        return GaldeBexApplicationDetail(
            ticketCd = detail.ticketCd,
            reviewStatus = CPReviewStatus(
                // The review's code, numbered in ApprovalStatus's order from 1; any other code is UNKNOWN.
                status = ApprovalStatus.entries.getOrNull(detail.reviewStatus.status - 1) ?: ApprovalStatus.UNKNOWN,
                rejectionReason = detail.reviewStatus.rejectionReason,
            ),
            galdeBexInfo = detail.galdeBexInfo.items.map { CPDetailItem(it.index, it.name, it.optionIndex, it.value) },
            userInfo = detail.userInfo.items.map { "${it.name}: ${it.value}" },
            certificateInfo = detail.certificateInfo.items.map { "${it.name}: ${it.value}" },
            imageUrl = detail.imageUrl,
            notes = detail.notes,
            purchaseDeadline = detail.purchaseDeadline,
            amount = detail.amount,
        )
    }
}
