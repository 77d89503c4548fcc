/*
 * Holds a date split into GMT calendar fields plus a millisecond timestamp; comparing two dates
 * looks only at the timestamp, so the split fields never affect ordering.
 */
package app.model2

import serialization.polymorphic.Serializable

@Serializable
public data class GMTDate(
	public val seconds : Int,
	public val minutes : Int,
	public val hours : Int,

	public val dayOfWeek : WeekDayEnum,
	public val dayOfMonth : Int,
	public val dayOfYear : Int,
	public val month : MonthEnum,
	public val year : Int,

	public val timestamp : Long,
) : Comparable<GMTDate> {

	public override fun compareTo(other : GMTDate) : Int {
		return this.timestamp.compareTo(other.timestamp)
	}

	public companion object {

		init {
			// Builds the epoch date when the class loads
			GMTDateUtils.toGmtDate(0L)
		}

	}

}
