package facilitymap

import app.resources.ResourceProvider
import app.ui7.TokyoTime
import java.time.OffsetDateTime
import jp.co.toyota.myroute.R

class RemainingTimeFormatter(
    private val resourceProvider: ResourceProvider,
) {
    /** The view model component's form, which names the variant per case (0 or 1); both format alike here. */
    constructor(resourceProvider: ResourceProvider, kind: Int) : this(resourceProvider)

    fun formatRemainingTime(dateTime: OffsetDateTime): String {
        val now = TokyoTime.nowInTokyo()
        // Integer division truncates, so 90.5 minutes away gives 90, and a past time gives a
        // negative count.
        val remainingMinutes = (dateTime.toInstant().toEpochMilli() - now.toInstant().toEpochMilli()) / 60000

        // Under an hour shows minutes only; 125 minutes becomes hours 2 and minutes 5.
        return if (remainingMinutes < 60L) {
            "$remainingMinutes" + resourceProvider.formatString(R.string.mystation_list_minute_text)
        } else {
            resourceProvider.formatString(
                R.string.mystation_remaining_time_text,
                remainingMinutes / 60,
                remainingMinutes % 60,
            )
        }
    }
}
