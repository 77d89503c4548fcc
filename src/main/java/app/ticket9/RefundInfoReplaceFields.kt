package app.ticket9

import app.model.fields.ReplaceInfoFields

/**
 * 払い戻し置換タグ情報
 *
 * @property replaceInfoFields 置換タグ情報
 */
data class RefundInfoReplaceFields(
        val replaceInfoFields: ReplaceInfoFields
)
