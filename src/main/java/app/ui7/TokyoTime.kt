/*
 * Reads the current clock as a ZonedDateTime in the Asia/Tokyo zone.
 */
package app.ui7

import java.time.ZoneId
import java.time.ZonedDateTime

public object TokyoTime {
    public fun nowInTokyo(): ZonedDateTime =
        ZonedDateTime.now(ZoneId.of("Asia/Tokyo")) // 現在時刻を取得

}
