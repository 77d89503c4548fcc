// common.ListMapping: the text recognizer's list helper: mapListView(list, mapper) is a read-only view of the list whose
// items are mapped as they are read.
package common

import app.ui8.Converter

object ListMapping {
    fun mapListView(list: List<Any?>, mapper: Converter): List<Any?> = object : AbstractList<Any?>() {
        override val size get() = list.size
        override fun get(index: Int): Any? = mapper.transform(list[index])
    }
}
