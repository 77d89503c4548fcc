/*
 * Maps a string to a Descriptor by matching it against each entry's code.
 */
package app.ticket5

object QrTypeLookup {

    @JvmStatic
    fun findByCode(qrTc: String?): Descriptor? {
        if (qrTc == null) return null // 引数がnullの場合は早期リターン

        // 1. Descriptorのすべての値をループ
        for (item in Descriptor.entries) {

            // 2. 各値の code プロパティと引数を比較
            if (item.code == qrTc) {

                // 3. 一致した値を返して終了
                return item
            }
        }

        // 4. ループが終了しても一致する値が見つからなかった場合
        return null
    }
}
