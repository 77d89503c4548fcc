package app.cyrotix

/** The device-change screen's one-shot action (CancelSuccess, StartSuccess). */
interface BrileRexRepository

/** The device-change screen's dialog (ErrorDialog). */
interface CyroTixMarker

/** No pending action: the screen's start, and the value once the screen has handled one. */
data object NoEvent : BrileRexRepository

/** Leave the screen: its close and back buttons. */
data object BackAction : BrileRexRepository
