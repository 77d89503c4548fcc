/*
 * Converts a contents response entry and its detail rows into app models, turning "1" flags into
 * booleans and null strings into empty ones, and picks a ContentsSettingType by matching the
 * contents code.
 */
package app.data.mapper

import app.select.ContentsDetail
import app.select.ContentsSettingType
import zallato.`fun`.myroute.data.client.rest.response.GetContentsResponse
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList

fun GetContentsResponse.Content.toContentsList(): ContentsList {
    return ContentsList(
        contentsCode = contentsCode.orEmpty(),
        contentsName = contentsName.orEmpty(),
        multipleFlg = multipleFlg == "1",
        contentsDetail = contentsDetail?.mapNotNull { it?.toContentsDetail() }.orEmpty(),
        contentsType = findContentsType(contentsCode!!)
    )
}

fun GetContentsResponse.Content.ContentsDetail.toContentsDetail(): ContentsDetail {
    return ContentsDetail(
        code = code.orEmpty(),
        name = name.orEmpty(),
        selectedFlg = selectedFlg == "1"
    )
}

fun findContentsType(contentsCode: String): ContentsSettingType {
    // This is the fallback when no entry's contentsCode matches; if several match, the loop keeps
    // the last one in declaration order.
    var type = ContentsSettingType.AGE_SETTING

    ContentsSettingType.entries.forEach {
        if (it.contentsCode == contentsCode) {
            type = it
        }
    }

    return type
}
