/*
 * Wraps a single MapPinFlow so that two MapPins are equal, and hash alike, exactly when their pins
 * are.
 */
package app.route.search

class MapPin(val pin: MapPinFlow) : MapPinItemBase() {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is MapPin) return false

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
