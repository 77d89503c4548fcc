package app.ticket9

import app.model.fields.ReplaceInfoFields

/**
 * 補充済みの置換タグ情報
 *
 * @property replaceInfoFields 置換タグ情報
 */
data class SupplementInusedReplaceFields(
        val replaceInfoFields: ReplaceInfoFields
)
