/*
 * Maps a string to a TicketCodeKind by comparing it with each entry's code.
 */
package app.ticket5

object PlaceLookup {

    @JvmStatic
    fun findByName(placeName: String?): TicketCodeKind? {
        if (placeName == null) return null // 引数がnullの場合は早期リターン

        // 1. TicketCodeKindのすべてのenum値をループ処理
        for (item in TicketCodeKind.entries) {

            // 2. 各enum値の code プロパティと引数を比較
            if (item.code == placeName) {

                // 3. 一致したenum値が見つかったら、それを返して終了
                return item
            }
        }

        // 4. ループが終了しても一致する値が見つからなかった場合
        return null
    }

}
