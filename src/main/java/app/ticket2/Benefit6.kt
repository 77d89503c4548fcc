/*
 * Wraps a single ReplaceInfoFields value in an immutable data class.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Benefit6(
    val replaceInfoFields: ReplaceInfoFields,
)
