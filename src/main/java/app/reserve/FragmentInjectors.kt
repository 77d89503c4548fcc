package app.reserve

/** Entry points of the fragment component (app.di5.FragmentComponent) that this package's fragments cast it to. */
interface DocomoBSReserveTicketComponent
interface Modifier2
interface RoutePoint
interface TicketReserveConfirmComponent
