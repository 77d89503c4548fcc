package app.rank

/** Marks what can be shown as a pin on the map and saved as a favourite. */
interface Favoritable2 {
    /** The facility that the pin stands for, where it is one. */
    val facilityId: String? get() = null
}
