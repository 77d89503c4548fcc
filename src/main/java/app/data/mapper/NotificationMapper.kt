/*
 * Copies a notification response entry into the banner Notice model field by field; only
 * readStatus changes form, becoming true when it equals 1.
 */
package app.data.mapper

import app.banner.Notice
import zallato.`fun`.myroute.data.client.rest.response.GetNotificationsResponse

fun GetNotificationsResponse.Notice.toNotification(): Notice {
    return Notice(
        noticeId = noticeId,
        language = language,
        title = title,
        contents = contents,
        noticeUrl = noticeUrl,
        registDate = registDate,
        noticeType = noticeType,
        endDate = endDate,
        readStatus = readStatus == 1
    )
}
