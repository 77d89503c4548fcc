package zallato.`fun`.myroute.data.entity.account.contents

import android.os.Parcelable
import app.select.ContentsDetail
import app.select.ContentsSettingType
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * contents list entity.
 */
@Parcelize
data class ContentsList(
        val contentsCode: String,
        val contentsName: String,
        val multipleFlg: Boolean,
        val contentsDetail: List<ContentsDetail>,
        val contentsType: ContentsSettingType
) : Parcelable, Serializable
