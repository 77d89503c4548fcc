/*
 * Holds one node's timetable for one route link, with three nullable departure lists whose element
 * types each differ.
 */
package app.ticket2

data class TimetableInfo (
    val nodeId: String?,                            // ノードID
    val nodeName: String?,                          // ノード名
    val linkId: String?,                            // 系統順路ID
    val linkName: String?,                          // 系統順路名
    val color: String?,                             // 路線カラー
    val targetDateType: String?,                    // 平日・土曜・日祝
    val linkIconFileName: String?,                  // 系統順路アイコン
    val busLocation: String?,                       // バスロケーション連動フラグ
    val trsType: String?,                           // 便形態種別
    val operations: List<HourlyTimetable?>?,                       // 発車時刻リスト（平日）
    val operationsSaturday: List<OperationsSaturday?>?,               // 発車時刻リスト（土曜）
    val operationsHoliday: List<OperationsHoliday?>?,                // 発車時刻リスト（日祝）
) {
    /**
     * Prints every field in declaration order; most keep their property names, but the Saturday
     * and holiday lists appear as operations_saturday and operations_holiday.
     */
    override fun toString(): String =
        "TimetableInfo(nodeId=$nodeId, nodeName=$nodeName, linkId=$linkId, linkName=$linkName, " +
            "color=$color, targetDateType=$targetDateType, linkIconFileName=$linkIconFileName, " +
            "busLocation=$busLocation, trsType=$trsType, operations=$operations, " +
            "operations_saturday=$operationsSaturday, operations_holiday=$operationsHoliday)"
}
