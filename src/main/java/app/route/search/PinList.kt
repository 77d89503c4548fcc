/*
 * Gives a pin list value equality: two PinLists match when their lists hold equal elements in the
 * same order.
 */
package app.route.search

import java.util.ArrayList

class PinList(val pins: ArrayList<Any?>) : MapPinBase() {
	override fun equals(other: Any?): Boolean {
		return this === other || other is PinList && pins == other.pins
	}

	override fun hashCode(): Int {
		return pins.hashCode()
	}

	override fun toString(): String {
		return "PinList(pins=$pins)"
	}

}
