/*
 * Wraps one pin info and hashes exactly as that pin info hashes.
 */
package app.route.search

data class MapPin(val pin: MapPinInfo) {
    override fun hashCode() = pin.hashCode()
}
