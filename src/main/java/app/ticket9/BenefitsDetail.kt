package app.ticket9

import app.model.fields.ReplaceInfoFields

/**
 * 特典詳細
 * @param replaceInfoFields 割引情報詳細
 */
data class BenefitsDetail(
    val replaceInfoFields: ReplaceInfoFields
)
