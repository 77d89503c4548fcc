// app.ui7.fromString: Ktor's String.caseInsensitive() (internal in ktor-utils): the string as a case-insensitive map key.
package app.ui7

import storage.params.KeyWrapper

fun fromString(value: String): KeyWrapper = KeyWrapper(value)
