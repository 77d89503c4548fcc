package reserve.ui

/** The reservation's outcome that ReserveEventHandler handles: success, redirect or failure. */
interface ReserveResult
