package app.ticket9

import app.model.fields.ReplaceInfoFields

/**
 * 特典文言の置換タグ情報
 *
 * @property replaceInfoFields 置換タグ情報
 */
data class BenefitsTextReplaceFields(
        val replaceInfoFields: ReplaceInfoFields
)
