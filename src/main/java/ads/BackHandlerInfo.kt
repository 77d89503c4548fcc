/*
 * Immutable HandlerInfo that pairs an owner with a long key; as a data class, equality and hashing
 * compare both fields.
 */
package ads

import handlers.HandlerInfo

data class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long
) : HandlerInfo()
