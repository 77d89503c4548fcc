/*
 * Holds one mobility entry as read-only values and gives it value semantics. Two instances are
 * equal when every constructor property matches, and hashCode folds in exactly the same
 * properties, so equal instances hash alike. Nullable properties count as equal when both are
 * null. The description info list is compared through the list's own equality. toString prints
 * every property in the same order that equals and hashCode walk them.
 */
package zallato.`fun`.myroute.data.client.rest.response

/**
 * Every property is a val, so an instance never changes after construction. The description, the
 * URLs, the guide text, the note, the URL scheme, the button text and the description infos may be
 * null; the rest may not.
 */
class Mobility(
    val areaCode: String,
    val subCategoryCode: Int,
    val bizCompanyCd: String,
    val bizNum: String,
    val bizName: String,
    val bizGroupName: String,
    val trsType: String,
    val thumbnailImgUrl: String,
    val description: String?,
    val descriptionInfos: List<DescriptionInfo>?,
    val reserveDisplayCd: String,
    val reserveUrl: String?,
    val mobilityGuideUrl: String?,
    val mobilityGuideText: String?,
    val note: String?,
    val urlScheme: String?,
    val reserveBtnText: String?,
    val storeUrl: String?
) {
    /**
     * Returns true at once for the same reference and false for anything that is not a Mobility.
     * Otherwise it checks the properties one by one and returns false at the first mismatch, so a
     * later property is read only when all earlier ones matched.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Mobility) return false
        val mobility = o
        // Each of these checks treats two nulls as equal and a null against a non-null value as
        // unequal; for two non-null values it uses String equality.
        if (if (areaCode != null) areaCode != mobility.areaCode else mobility.areaCode != null) return false
        // subCategoryCode is an Int, so a plain value comparison decides it with no null handling.
        if (subCategoryCode != mobility.subCategoryCode) return false
        if (if (bizCompanyCd != null) bizCompanyCd != mobility.bizCompanyCd else mobility.bizCompanyCd != null) return false
        if (if (bizNum != null) bizNum != mobility.bizNum else mobility.bizNum != null) return false
        if (if (bizName != null) bizName != mobility.bizName else mobility.bizName != null) return false
        if (if (bizGroupName != null) bizGroupName != mobility.bizGroupName else mobility.bizGroupName != null) return false
        if (if (trsType != null) trsType != mobility.trsType else mobility.trsType != null) return false
        if (if (thumbnailImgUrl != null) thumbnailImgUrl != mobility.thumbnailImgUrl else mobility.thumbnailImgUrl != null) return false
        if (if (description != null) description != mobility.description else mobility.description != null) return false
        if (if (reserveDisplayCd != null) reserveDisplayCd != mobility.reserveDisplayCd else mobility.reserveDisplayCd != null) return false
        if (if (reserveBtnText != null) reserveBtnText != mobility.reserveBtnText else mobility.reserveBtnText != null) return false
        if (if (reserveUrl != null) reserveUrl != mobility.reserveUrl else mobility.reserveUrl != null) return false
        if (if (mobilityGuideText != null) mobilityGuideText != mobility.mobilityGuideText else mobility.mobilityGuideText != null) return false
        if (if (mobilityGuideUrl != null) mobilityGuideUrl != mobility.mobilityGuideUrl else mobility.mobilityGuideUrl != null) return false
        if (if (note != null) note != mobility.note else mobility.note != null) return false
        if (if (urlScheme != null) urlScheme != mobility.urlScheme else mobility.urlScheme != null) return false
        if (if (storeUrl != null) storeUrl != mobility.storeUrl else mobility.storeUrl != null) return false
        // The list is checked last. A null list matches only another null list. Non-null lists are
        // equal when they hold equal DescriptionInfo elements in the same order.
        return if (descriptionInfos == null) mobility.descriptionInfos == null else descriptionInfos == mobility.descriptionInfos
    }

    /**
     * Properties appear in the equals and hashCode order rather than declaration order, so
     * reserveBtnText comes before reserveUrl and descriptionInfos comes last.
     */
    override fun toString(): String {
        return "Mobility(areaCode=" + areaCode +
                ", subCategoryCode=" + subCategoryCode +
                ", bizCompanyCd=" + bizCompanyCd +
                ", bizNum=" + bizNum +
                ", bizName=" + bizName +
                ", bizGroupName=" + bizGroupName +
                ", trsType=" + trsType +
                ", thumbnailImgUrl=" + thumbnailImgUrl +
                ", description=" + description +
                ", reserveDisplayCd=" + reserveDisplayCd +
                ", reserveBtnText=" + reserveBtnText +
                ", reserveUrl=" + reserveUrl +
                ", mobilityGuideText=" + mobilityGuideText +
                ", mobilityGuideUrl=" + mobilityGuideUrl +
                ", note=" + note +
                ", urlScheme=" + urlScheme +
                ", storeUrl=" + storeUrl +
                ", descriptionInfos=" + descriptionInfos + ")"
    }

    /**
     * Builds the hash with the multiply-by-31 scheme over the same properties equals compares,
     * which keeps equal objects on equal hashes. For example, if areaCode hashes to 10 and
     * subCategoryCode is 3, the running value after the second step is 31 * 10 + 3 = 313. Int
     * overflow simply wraps, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        val result: Int
        var temp: Int
        result = areaCode.hashCode()
        temp = subCategoryCode
        var resultTemp: Int = 31 * result + temp
        resultTemp = 31 * resultTemp + bizCompanyCd.hashCode()
        resultTemp = 31 * resultTemp + bizNum.hashCode()
        resultTemp = 31 * resultTemp + bizName.hashCode()
        resultTemp = 31 * resultTemp + bizGroupName.hashCode()
        resultTemp = 31 * resultTemp + trsType.hashCode()
        resultTemp = 31 * resultTemp + thumbnailImgUrl.hashCode()
        // A null nullable property contributes 0. The number of steps stays fixed, so every later
        // property is still scaled by the same power of 31.
        resultTemp = 31 * resultTemp + if (description != null) description.hashCode() else 0
        resultTemp = 31 * resultTemp + reserveDisplayCd.hashCode()
        resultTemp = 31 * resultTemp + if (reserveBtnText != null) reserveBtnText.hashCode() else 0
        resultTemp = 31 * resultTemp + if (reserveUrl != null) reserveUrl.hashCode() else 0
        resultTemp = 31 * resultTemp + if (mobilityGuideText != null) mobilityGuideText.hashCode() else 0
        resultTemp = 31 * resultTemp + if (mobilityGuideUrl != null) mobilityGuideUrl.hashCode() else 0
        resultTemp = 31 * resultTemp + if (note != null) note.hashCode() else 0
        resultTemp = 31 * resultTemp + if (urlScheme != null) urlScheme.hashCode() else 0
        resultTemp = 31 * resultTemp + if (storeUrl != null) storeUrl.hashCode() else 0
        // The list's hash depends on element order and on each DescriptionInfo's own hashCode,
        // matching how equals compares the list.
        resultTemp = 31 * resultTemp + if (descriptionInfos != null) descriptionInfos.hashCode() else 0
        return resultTemp
    }
}
