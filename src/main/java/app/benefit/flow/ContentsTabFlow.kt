package app.benefit.flow

import app.benefit.BenefitContentsTabData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** One list of the benefit tab's data as a flow: kind 7 its sections, 8 its sub-categories, 9 its items. */
fun ContentsTabFlow(tabData: Flow<BenefitContentsTabData>, kind: Int): Flow<List<Any?>> = tabData.map {
    when (kind) {
        7 -> it.sectionList.orEmpty()
        8 -> it.categoryList
        else -> it.itemList
    }
}
