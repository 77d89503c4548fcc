/*
 * Holds one section's fields, optional content entries and memos, and writes them into a Parcel in
 * the exact order that LoadPassDetailContinuation's branch 0 reads back through CREATOR. Nullable
 * fields are written with an int presence flag before the value, and lists with a count before
 * their elements.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.entity.Memo

data class PersonalInfoList(
    val sectionId: String,
    val sectionName: String?,
    val sectionType: String?,
    val layoutPattern: Int?,
    val dispStartDate: String?,
    val dispEndDate: String?,
    val velraTiaContentInfo: List<@JvmSuppressWildcards VelraTiaContentInfo?>?,
    val memoInfo: List<@JvmSuppressWildcards Memo>,
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(sectionId)
        dest.writeString(sectionName)
        dest.writeString(sectionType)
        // Writes flag 1 and then the value when present, or a lone 0 otherwise, and the reader
        // turns that 0 into null.
        layoutPattern?.let{
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeString(dispStartDate)
        dest.writeString(dispEndDate)
        // Writes the list flag and the size, then a flag before each entry. A null entry is just a
        // 0 and adds nothing more.
        velraTiaContentInfo?.let{
            dest.writeInt(1)
            dest.writeInt(
                it.size
            )
            for( info in velraTiaContentInfo ) {
                info?.let{
                    dest.writeInt(1)
                    info.writeToParcel(dest, flags)
                } ?: dest.writeInt(0)
            }
        } ?: dest.writeInt(0)
        // memoInfo is non-null, so only its count comes before the memos.
        dest.writeInt( memoInfo.size )
        for( memo in memoInfo ) {
            memo.writeToParcel(dest, flags)
        }
    }

    override fun toString(): String {
        val sectionId: String = this.sectionId
        val sectionName: String? = this.sectionName
        val sectionType: String? = this.sectionType
        val layoutPattern: Int? = this.layoutPattern
        val dispStartDate: String? = this.dispStartDate
        val dispEndDate: String? = this.dispEndDate
        val velraTiaContentInfo: List<VelraTiaContentInfo?>? = this.velraTiaContentInfo
        val memoInfo: List<Memo> = this.memoInfo
        return "PersonalInfoList(" +
            "sectionId=$sectionId, " +
            "sectionName=$sectionName, " +
            "sectionType=$sectionType, " +
            "layoutPattern=$layoutPattern, " +
            "dispStartDate=$dispStartDate, " +
            "dispEndDate=$dispEndDate, " +
            "velraTiaContentInfo=$velraTiaContentInfo, " +
            "memoInfo=$memoInfo" +
        ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfoList> = LoadPassDetailContinuation<PersonalInfoList>(
            0
        ) as Parcelable.Creator<PersonalInfoList>
    }
}
