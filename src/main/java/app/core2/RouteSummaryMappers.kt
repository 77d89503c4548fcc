/*
 * Maps replace info fields into ReplaceInfo for the route summary, and checks the start of an
 * array for nulls.
 */
package app.core2

import app.model3.ReplaceInfo
import app.model3.ReplaceItem2
import app.model.fields.ReplaceInfoFields

fun ReplaceInfoFields.toRouteSummary(): ReplaceInfo {
    return ReplaceInfo(
        text = this.text,
        replaceList = this.replaceList?.map {
            // A null item or null fields give a null entry rather than being dropped, so list
            // positions are kept; a null list becomes empty.
            it?.replaceItemFields?.let {
                ReplaceItem2(
                    link = it.link,
                    url = it.url,
                    dialog = it.dialog,
                    bold = it.bold,
                    textColor = it.textColor,
                    backgroundColor = it.backgroundColor,
                )
            }
        } ?: emptyList<ReplaceItem2?>(),
    )
}

/**
 * Throws a [NullPointerException] for the first null among the first [length] elements of [array].
 */
fun checkElementsNotNull(length: Int, array: Array<Any?>) {
    // A length of zero or less checks nothing; a length above the array size throws
    // ArrayIndexOutOfBoundsException unless a null is found first.
    for (index in 0 until length) {
        if (array[index] == null) {
            throw NullPointerException("at index $index")
        }
    }
}
