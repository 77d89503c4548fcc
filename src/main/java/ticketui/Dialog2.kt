package ticketui

/** The dialog of the reservation confirmation screen: NoWarning or a PaymentWarningDialog. */
interface Dialog2

object NoWarning : Dialog2
