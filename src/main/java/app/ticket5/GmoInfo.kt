/*
 * Holds three non-null strings: a shop id, a key hash and a key.
 */
package app.ticket5

data class GmoInfo(
    val shopId: String,
    val keyHash: String,
    val key: String
)
