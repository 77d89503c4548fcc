package app.route.search

class MapPinItem(val pin: MapPinInfo) : MapPinBase() {

	/** The tickets of the pin's section, which the bottom sheet's ticket tab counts. */
	val ticketCount: Int get() = pin.sectionData?.ticketList?.size ?: 0

	/**
	 * Identity rests only on the wrapped pin, so two items around equal pins count as the same
	 * entry.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MapPinItem ) return false

		if (pin != other.pin) return false

		return true
	}

	override fun hashCode(): Int {
		return pin.hashCode()
	}

	override fun toString(): String {
		return "MapPin(pin=$pin)"
	}
}
