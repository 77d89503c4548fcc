package app.ticket2

import app.common.ReplaceInfoFields

/**
 * One ReplaceInfoFields fragment, as VariantAdapter builds it.
 */
data class BenefitsDetail7(
	val replaceInfoFields: ReplaceInfoFields
) {
	override fun toString(): String = "Benefits_detail(replaceInfoFields=$replaceInfoFields)"
}
