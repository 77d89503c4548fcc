/*
 * Holds a single ReplaceInfoFields value as an immutable data record.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Benefits_text2(
    val replaceInfoFields: ReplaceInfoFields
)
