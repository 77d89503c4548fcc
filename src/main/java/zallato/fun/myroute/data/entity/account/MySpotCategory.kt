package zallato.`fun`.myroute.data.entity.account

/**
 * マイスポットカテゴリ
 */
@Suppress("unused")
enum class MySpotCategory(val code: String) {

    /**
     * Declaration order drives MySpot sorting, so reordering these changes list order.
     */
    HOME("0"), // 自宅
    OFFICE("1"), // 勤務地
    ETC("99"), // その他

    ;

    companion object {

        /**
         * Counts HOME and OFFICE, the entries declared before ETC.
         */
        const val SPECIAL_ITEM_COUNT = 2 // [自宅、勤務地] + ...

        private val MAP = values().associateBy { it.code }

        /** The category with this code, or null when no entry has it. */
        fun fromCode(code: String): MySpotCategory? = MAP[code]

    }

}
