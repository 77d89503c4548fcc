// app.ui8.bg_2: Camera2's zoom control factory (a = the zoom implementation over a zoom-range reader) under its renamed
// name; a plain stand-in that hands the reader back (the camera is a device, not rebuilt).
package app.ui8

object bg_2 {
    @JvmStatic fun a(zoomRange: Any?): Any? = zoomRange
}
