/*
 * Wraps a string as an Android autofill content type, and turns one back into an array.
 */
package app.ui8

import k3.AndroidContentType
import k3.ContentType

fun String.toAutofillValue(): AndroidContentType = AndroidContentType(listOf(this))

fun ContentType.toAutofillTypeArray(): Array<String> = (this as AndroidContentType).autofillTypes.toTypedArray()
