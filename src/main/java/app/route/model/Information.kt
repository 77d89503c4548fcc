/*
 * Holds an operation-status record with its route sections and passes it across Android Parcels.
 * writeToParcel writes five strings, then a section count, then each section. The private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The status code string
 * is mapped to an enum by position, and the date string is reformatted for display.
 */
package app.route.model

import android.os.Parcel
import android.os.Parcelable
import app.content.DateTimeFormats
import java.time.OffsetDateTime

/**
 * 運行情報を保持するクラス
 */
data class Information(
		val conditionId: String? = null,
		val condition: String,
		val date: String,
		val linkName: String,
		val detail: String,
		val sections: List<RouteSection>) : Parcelable {

	/**
	 * Reads must mirror writeToParcel's order. condition, date, linkName and detail are forced
	 * non-null, so a null in any of them throws here.
	 */
	private constructor(source: Parcel) : this(
			conditionId = source.readString(),
			condition = source.readString()!!,
			date = source.readString()!!,
			linkName = source.readString()!!,
			detail = source.readString()!!,
			sections = Array(source.readInt()) {
				// Each section is rebuilt by RouteSection's own creator, as many times as the
				// count read just before.
				RouteSection.CREATOR.createFromParcel(source)
			}.toList()
	)

	// 数値でない、または範囲外のIDはOTHERとして扱う
	val operationCondition: TrafficInfoType =
			TrafficInfoType.values().getOrElse((conditionId ?: "0").toIntOrNull() ?: -1) { TrafficInfoType.OTHER }

	/**
	 * Parses date as an ISO offset date-time and formats it with the MM/dd HH:mm pattern. This
	 * runs on every access, and an unparsable date throws.
	 */
	val formattedDate:String
		get(){
			val time = OffsetDateTime.parse(date)
			val formatter = DateTimeFormats.createFormatter(FORMATTER_OF_PATTERN)
			return time.format(formatter)
		}

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(conditionId)
		dest.writeString(condition)
		dest.writeString(date)
		dest.writeString(linkName)
		dest.writeString(detail)
		// The count goes first so the reading constructor knows how many sections follow.
		dest.writeInt(sections.size)
		for(routeSection in sections){
			routeSection.writeToParcel(dest, flags)
		}
	}

	companion object {
		private const val FORMATTER_OF_PATTERN = "MM/dd HH:mm"

		@JvmField
		val CREATOR: Parcelable.Creator<Information> = object : Parcelable.Creator<Information> {
			override fun createFromParcel(source: Parcel): Information = Information(source)

			override fun newArray(size: Int): Array<Information?> = arrayOfNulls(size)
		}
	}
}
