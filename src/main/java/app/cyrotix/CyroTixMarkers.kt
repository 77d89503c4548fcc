package app.cyrotix

/** The device-change screen's one-shot action (CancelSuccess, StartSuccess). */
interface BrileRexRepository

/** The device-change screen's dialog (ErrorDialog). */
interface CyroTixMarker
