package app.ticket2

/**
 * There is no toString override, so the data class default prints every field under its property
 * name.
 * Despite the List suffix, this holds one entry; only destinationList is a collection, with
 * untyped elements.
 */
data class StationInfoList (
    val linkId: String?,                            // 系統順路ID
    val linkName: String?,                          // 系統順路名
    val companyId: String?,                         // 交通機関ID
    val companyName: String?,                       // 交通機関名
    val trsType: String?,                           // 便形態種別
    val busLocation: String?,                       // バスロケーション連動フラグ
    val destinationList: List<DestinationList3?>?,                  // 行き先リスト
)
