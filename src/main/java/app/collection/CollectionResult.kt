/*
 * Parcelable result of a collection save: a success flag, an optional message and group id, and a
 * limit flag that defaults to false.
 */
package app.collection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 찜하기 결과를 전달하기 위한 데이터 클래스.
 */
@Parcelize
data class CollectionResult(
    val isSuccess: Boolean,
    val msg: String? = null,
    val groupId: String? = null,
    val isLimit: Boolean = false,
) : Parcelable {

    override fun toString(): String =
        "MyCollectionResult(isSuccess=$isSuccess, msg=$msg, groupId=$groupId, isLimit=$isLimit)"
}
