package facilitymap

import app.resources.ResourceProvider
import app.route.StopPosition
import app.route2.FieldValues
import app.ui7.TokyoTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.repository.RouteSearchDate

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

    /**
     * The route search date's texts (kind 0, the route search's date use case): its date, its day of
     * the week, and its time with the date type (the type alone for the first and the last train).
     */
    operator fun invoke(searchDate: RouteSearchDate): FieldValues {
        val date = searchDate.date.atZoneSameInstant(TokyoTime.nowInTokyo().zone)
        val type = when (searchDate.type) {
            StopPosition.DEPARTURE -> R.string.route_search_date_type_departure
            StopPosition.ARRIVAL -> R.string.route_search_date_type_arrival
            StopPosition.FIRST -> R.string.route_search_sheet_date_type_first
            StopPosition.LAST -> R.string.route_search_sheet_date_type_last
        }
        val time = when (searchDate.type) {
            StopPosition.DEPARTURE, StopPosition.ARRIVAL ->
                DateTimeFormatter.ofPattern("HH:mm").format(date) + " " + resourceProvider.formatString(type)
            else -> resourceProvider.formatString(type)
        }
        return FieldValues(
            DateTimeFormatter.ofPattern("M/d").format(date),
            date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
            time,
        )
    }
}
