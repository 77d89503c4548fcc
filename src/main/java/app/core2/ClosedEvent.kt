package app.core2

import pelviRa.GaldeBexAction

/** A dialog of the commuter pass payment's detail was closed. */
object ClosedEvent : GaldeBexAction
