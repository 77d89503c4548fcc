/*
 * Wraps one ReplaceInfoFields value, which alone decides equality and hashing.
 */
package app.ticket2

import app.common.ReplaceInfoFields

data class Benefit (

	val replaceInfoFields : ReplaceInfoFields
)
