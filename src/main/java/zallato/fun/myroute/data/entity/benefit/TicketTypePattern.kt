package zallato.`fun`.myroute.data.entity.benefit

enum class TicketTypePattern {
    TICKET_SINGLE,//単券のみの表示パターン
    TICKET_CATALOG,//単券＋券種選択（リスト）
    TICKET_CATALOG_WITH_COUPON,//クーポン＋券種選択（リスト）
    TICKET_WITH_COUPON,//単券＋クーポン　表示パターン
    TICKET_WITH_HIGH_SPEED_BUS,// 高速バス　表示パターン
    TICKET_WITH_INSURANCE,//単券+保険
    TICKET_COMMUTATION,//定期券
    TICKET_TOURIST_PASS,
    TICKET_FACILITY_SINGLE,//施設単券のみの表示パターン
    TICKET_FACILITY_WITH_COUPON,//施設クーポン＋単券
    TICKET_ANOTHER_FACILITY
    ;

    companion object {
        /**
         * Null when ordinal is out of range; mapping follows declaration order, so reordering
         * entries shifts results.
         */
        fun fromOrdinal(ordinal: Int) = values().getOrNull(ordinal)
    }
}
