/*
 * Sets list options with a caller-given display order, always present, while the other three
 * fields stay fixed as absent.
 */
package app.ticket.request

import com.apollographql.apollo3.api.Optional

class Option(
	val displayOrder: com.apollographql.apollo3.api.Optional.Present<Int?>

) {
	/**
	 * These three are not constructor parameters; each holds the single Optional.Absent object, so
	 * they never make two options unequal.
	 */
	val outOfStock = Optional.Absent
	val maximumNumber = Optional.Absent
	val registBrowseHistory = Optional.Absent

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Option) return false

		if (outOfStock != other.outOfStock) return false
		if (maximumNumber != other.maximumNumber) return false
		if (registBrowseHistory != other.registBrowseHistory) return false
		if (displayOrder != other.displayOrder) return false

		return true
	}

	override fun hashCode(): Int {
		var result = outOfStock?.hashCode() ?: 0
		result = 31 * result + (maximumNumber?.hashCode() ?: 0)
		result = 31 * result + (registBrowseHistory?.hashCode() ?: 0)
		// Only this last term differs between instances; the first three always add the same
		// amounts.
		result = 31 * result + (displayOrder?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "Option(out_of_stock=$outOfStock, maximum_number=$maximumNumber, regist_browse_history=$registBrowseHistory, display_order=$displayOrder)"
	}
}
