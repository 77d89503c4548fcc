package app.ticket9

import app.model.fields.ReplaceInfoFields

/**
 * サービス概要の置換タグ情報
 *
 * @property replaceInfoFields 置換タグ情報
 */
data class ServiceDetailReplaceFields(
        val replaceInfoFields: ReplaceInfoFields
)
