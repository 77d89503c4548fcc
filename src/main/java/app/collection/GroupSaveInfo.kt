package app.collection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 그룹 저장 정보를 전달하기 위한 데이터 클래스.
 */
@Parcelize
data class GroupSaveInfo(
    val groupCountInfo: GroupCountInfo?,
) : Parcelable {

    /**
     * The log text uses the MyGroupSaveInfo label, and a null groupCountInfo prints as null.
     */
    override fun toString(): String = "MyGroupSaveInfo(groupCountInfo=$groupCountInfo)"
}
