/*
 * Wraps one ReplaceInfoFields value, printed under the Usage_info label by toString.
 */
package app.ticket9

import app.model.fields.ReplaceInfoFields

/**
 * 利用情報（本文の置換情報付き）
 */
public data class UsageInfo(
    val replaceInfoFields: ReplaceInfoFields,
) {
    override fun toString(): String = "Usage_info(replaceInfoFields=$replaceInfoFields)"
}
