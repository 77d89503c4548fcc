package app.ticket8

/** The commuter pass's purchase settings items that the app reads by their item number. */
enum class PurchaseFormField(val index: Int) {
    /** The pass's period of validity, which the server's check may name more exactly. */
    VALIDITY_PERIOD(1),

    /** The pass's route, where the settings name one (the used pass's detail tracks it, else the ticket's name). */
    ROUTE(3),
}
