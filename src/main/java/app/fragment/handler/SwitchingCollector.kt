/*
 * Applies one of 29 per-kind transforms or filters chosen by kind to each incoming value, then
 * forwards the result to downstream. Each value is cast to the type its kind expects, so a value
 * of the wrong type throws ClassCastException. A kind either forwards at most one value per call
 * or drops the value.
 */
package app.fragment.handler

import androidx.compose.material.ModalBottomSheetValue
import app.benefit.BenefitContentsTabData
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.Mobility
import app.mapcontrols.RentaTixUiState
import memo.detail.MemoDetailUiState
import notice.OtokuniOdekakeNoticeState
import app.route.model.StationNode
import app.model.SpotArticle
import wanttogo.WantToGoUiState

/**
 * kind is fixed at construction. Values outside 0–28 fall to the else branch, which behaves like
 * kind 7.
 */
class SwitchingCollector(
    val downstream: r70.j_2<Any?>,
    val kind: Int,
) : r70.j_2<Any?> {
    override suspend fun h(value: Any?) {
        // Each kind is a separate map/filter step applied before passing the value on
        when (kind) {
            // If the node or its name is null, nothing is forwarded.
            0 -> (value as StationNode?)?.name?.let { downstream.h(it) }
            1 -> downstream.h((value as OtokuniOdekakeNoticeState).isBenefitBadgeVisible)
            2 -> downstream.h((value as MemoDetailUiState).memo)
            // A null string is forwarded as null. For example, " ab " becomes "ab".
            3 -> downstream.h((value as kotlin.String?)?.trim())
            // Only the numeric value -1 passes, and it is forwarded as the original number rather
            // than the Float.
            4 -> if ((value as Number).toFloat() == -1f) downstream.h(value)
            5 -> (value as SpotArticle?)?.let { downstream.h(it) }
            // Null maps to false. A 101-character string gives true, and a 100-character one gives
            // false.
            6 -> downstream.h((value as kotlin.String?)?.let { it.length > 100 } == true)
            7 -> downstream.h((value as kotlin.String).let { it.length > 0 })
            // The value is negated as a Float, so an Int 5 arrives as -5.0f.
            8 -> downstream.h((value as Number).toFloat() * -1)
            9 -> downstream.h((value as WantToGoUiState).isEdit)
            10 -> downstream.h((value as WantToGoUiState).items)
            11 -> downstream.h((value as WantToGoUiState).action)
            // Empty maps are dropped, and a non-empty map passes through unchanged.
            12 -> if (!(value as kotlin.collections.Map<*, *>).isEmpty()) downstream.h(value)
            13 -> (value as BenefitContentsTabData).categoryList?.let { downstream.h(it) }
            // filterIsInstance builds a new list, and an empty result is still forwarded.
            14 -> downstream.h((value as BenefitContentsTabData).itemList.filterIsInstance<CouponSectionItem>())
            15 -> (value as BenefitContentsTabData).sectionList?.let { downstream.h(it) }
            16 -> (value as BenefitContentsTabData).sectionList?.let { downstream.h(it) }
            17 -> (value as BenefitContentsTabData).categoryList?.let { downstream.h(it) }
            18 -> downstream.h((value as BenefitContentsTabData).itemList.filterIsInstance<Mobility>())
            19 -> downstream.h((value as BenefitContentsTabData).itemList.filterIsInstance<TicketSectionItem>())
            20 -> (value as BenefitContentsTabData).categoryList?.let { downstream.h(it) }
            21 -> (value as BenefitContentsTabData).sectionList?.let { downstream.h(it) }
            22 -> (value as BenefitContentsTabData).categoryList?.let { downstream.h(it) }
            23 -> (value as BenefitContentsTabData).sectionList?.let { downstream.h(it) }
            24 -> downstream.h((value as BenefitContentsTabData).itemList.filterIsInstance<TicketSectionItem>())
            // Only the Hidden sheet state passes.
            25 -> if ((value as ModalBottomSheetValue) == ModalBottomSheetValue.Hidden) downstream.h(value)
            // Null gives false, and "1234567" gives true.
            26 -> downstream.h((value as kotlin.String?)?.let { it.length >= 7 } == true)
            // Only false is forwarded.
            27 -> if (!(value as kotlin.Boolean)) downstream.h(value)
            28 -> downstream.h((value as RentaTixUiState).isEditMode)
            else -> downstream.h((value as kotlin.String).let { it.length > 0 })
        }
    }
}
