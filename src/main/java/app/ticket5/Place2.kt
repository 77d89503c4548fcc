/*
 * Holds one place's id and descriptive fields; all of them except id may be null.
 */
package app.ticket5

data class Place2(
    val id: String,
    val name: String?,
    val lat: String?,
    val lng: String?,
    val address: String?,
    val tel: String?,
    val businessHour: String?,
    val facilityUrl: String?,
    val charge: String?,
    val holidayText: String?,
    val access: String?
) {
    /**
     * The output starts with "Place(" rather than the class name, and it lists every field in
     * declaration order.
     */
    override fun toString(): String {
        return "Place(id=$id, name=$name, lat=$lat, lng=$lng, address=$address, tel=$tel, " +
                "businessHour=$businessHour, facilityUrl=$facilityUrl, charge=$charge, " +
                "holidayText=$holidayText, access=$access)"
    }
}
