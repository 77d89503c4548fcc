package app.cyrotix

/** The device-change screen's state once its dialog is dismissed: no dialog shown. */
object DismissedDialog : CyroTixMarker
