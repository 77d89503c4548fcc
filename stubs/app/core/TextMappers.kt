// app.core.ElementMapper: the text recognizer's per-kind mapping function (kind 3 maps a recognized element's symbols, handed
// to common.ListMapping.mapListView). A plain stand-in: no file holds the symbol class that it builds, so a symbol passes
// through as it is.
package app.core

import app.ui8.Converter

class ElementMapper(@JvmField val kind: Int) : Converter {
    override fun transform(obj: Any?): Any? = obj
}
