/*
 * Prefecture data with its areas; hashing and printing are written by hand over the same four
 * fields.
 */
package app.ticket2

data class PrefectureList(
	val prefectureAliasCode: String?,
	val prefectureName: String?,
	val isDefault: String?,
	val areaList: List<AreaList2?>?
) {
	// Hashed in display order (areaList before isDefault), not constructor order
	override fun hashCode(): Int {
		// Equal instances still hash alike, because the generated equals compares these same
		// fields. Each null adds 0, so an instance with all fields null hashes to 0.
		var result = prefectureAliasCode?.hashCode() ?: 0
		result = result * 31 + (prefectureName?.hashCode() ?: 0)
		result = result * 31 + (areaList?.hashCode() ?: 0)
		result = result * 31 + (isDefault?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String =
		"PrefectureList(prefectureAliasCode=$prefectureAliasCode, prefectureName=$prefectureName, areaList=$areaList, isDefault=$isDefault)"
}
