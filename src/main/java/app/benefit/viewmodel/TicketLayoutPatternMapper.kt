/*
 * Emits one list the same size and order as the input, in which only LayoutPattern23 items get
 * newLayoutPatternList as sectionList.
 */
package app.benefit.viewmodel

import app.banner.SectionManageInfoList
import app.benefit.click.LayoutPattern
import kotlinx.coroutines.flow.FlowCollector

// LayoutPattern23 인 항목에만 새 목록을 넣어 전달한다.
internal suspend fun FlowCollector<List<SectionManageInfoList>>.invoke(
    sectionInfoList: List<SectionManageInfoList>,
    newLayoutPatternList: List<String>
) {
    // A single emit per call, so each call gives the collector exactly one list.
    emit(sectionInfoList.map {
        if (it.layoutPattern == LayoutPattern.LayoutPattern23.value) {
            it.copy(sectionList = newLayoutPatternList)
        } else {
            it
        }
    })
}
