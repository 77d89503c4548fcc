package app.ticket9

import app.model.fields.UseCountFields

/**
 * 利用回数
 * @param useCountFields 利用回数制表示情報
 */
data class UsageCount3(
    val useCountFields: UseCountFields
)
