package zallato.`fun`.myroute.feature.mystation.viewmodel.mystation

import ac.StationSearchItem
import ne.StationOrders

/**
 * Items with no StationOrders entry get Int.MAX_VALUE as their order, so they sort after every
 * ordered item and tie with each other.
 */
class MyStationSearchOrderComparator : Comparator<StationSearchItem> {
    /**
     * 두 StationSearchItem 객체의 사용자 지정 정렬 순서를 비교하여 순서에 따라 순위를 매기는 함수입니다.
     *
     * @param lhs 첫 번째 StationSearchItem 객체
     * @param rhs 두 번째 StationSearchItem 객체
     * @return 음수: lhs가 rhs보다 앞에 있는 경우, 0: 두 객체의 순서가 같은 경우, 양수: lhs가 rhs보다 뒤에 있는 경우
     */
    override fun compare(lhs: StationSearchItem, rhs: StationSearchItem) =
        compareValues(
            StationOrders.find(lhs)?.order ?: Int.MAX_VALUE,
            StationOrders.find(rhs)?.order ?: Int.MAX_VALUE
        )
}
