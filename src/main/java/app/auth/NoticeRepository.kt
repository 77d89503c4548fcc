/*
 * Keeps the user's campaign and maintenance notices in state flows, loads them through
 * RouteSectionApi, and sends read marks and notification settings back, copying the settings into
 * shared preferences. fetchNotices and refreshNotices sort the fetched notices into two lists by
 * type and set allRead from their read flags, and notices merges both lists for observers. Read
 * marks go through postNoticeReadStatus, which changes local read flags only after the server
 * accepts the request; markAsRead first finds the list and index for a notice id. Each network
 * method rethrows ActionRequiredApiException and turns any other exception into a fallback: stored
 * preferences, an empty list or false.
 */
package app.auth

import api.request.RouteSectionApi
import app.banner.Notice
import app.data.mapper.toNotification
import app.prefs.DefaultPrefs
import app.ticket.domain.TicketType
import app.ticket5.NotificationSettings
import zallato.`fun`.myroute.data.client.rest.request.PostNotificationSettingRequest
import zallato.`fun`.myroute.data.client.rest.request.PostNotificationsRequest
import zallato.myroute.shared.api.exception.ActionRequiredApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class NoticeRepository constructor(private val apiService: RouteSectionApi) {
    //キャンペーン通知状態
    val campaignNotices: MutableStateFlow<List<Notice>> =
        MutableStateFlow(emptyList())
    /**
     * The same object as campaignNotices, typed read-only for collectors.
     */
    val campaignNoticesFlow: StateFlow<List<Notice>> = campaignNotices

    //メンテナンス通知状態
    val maintenanceNotices: MutableStateFlow<List<Notice>> =
        MutableStateFlow(emptyList())
    val maintenanceNoticesFlow: StateFlow<List<Notice>> = maintenanceNotices

    //通知既読状態
    val allRead: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val allReadFlow: StateFlow<Boolean> = allRead

    /** Every notice held, campaign and maintenance together (the home screen picks its banner from them). */
    val notices: Flow<List<Notice>> = combine(campaignNoticesFlow, maintenanceNoticesFlow) { campaign, maintenance ->
        campaign + maintenance
    }


    /**
     * Notices whose type matches neither code are left out of both lists. Each call replaces both
     * list values, so both flows emit.
     */
    private fun splitNotices(noticeList: ArrayList<Notice>) {
        campaignNotices.value = noticeList.filter { it.noticeType == TicketType.CAMPAIGN.code }
        maintenanceNotices.value =
            noticeList.filter { it.noticeType == TicketType.MAINTENANCE.code }
    }

    private fun updateAllRead(read: Boolean) {
        allRead.value = read
    }


    //人への確認が必要な場合はカスタムエラーを投げる
    suspend fun fetchNotificationSettings(): NotificationSettings {
        var result: NotificationSettings
        try {
            // The server values are copied to preferences so the catch branch can fall back to
            // them when a later call fails. The events flag is not written here, so that key is
            // only written by updateNotificationSettings.
            result = apiService.withRetry { getNotificationSettings() }
            DefaultPrefs.preferences.edit()
                .putBoolean("TICKET_BUY_RESERVE_NOTIFY", result.ticketBuyReserveNotify).apply()
            DefaultPrefs.preferences.edit()
                .putBoolean("MY_STATION_DELAY", result.myStationDelay).apply()
            DefaultPrefs.preferences.edit()
                .putBoolean("ROUTE_GUIDE_NOTIFICATION", result.routeGuideNotification).apply()
        } catch (e: ActionRequiredApiException) {
            // Caught before the general handler so that callers can still react to a request that
            // needs user action.
            throw e
        } catch (e: Exception) {
            //ローカルストレージから取得
            //チケット購入、予約通知
            val ticketBuyNotification =
                DefaultPrefs.preferences.getBoolean("TICKET_BUY_RESERVE_NOTIFY", true)
            //マイ駅遅延通知
            val myStationDelayNotification =
                DefaultPrefs.preferences.getBoolean("MY_STATION_DELAY", true)
            // 周辺イベント,周辺スポットの通知
            val osusumeEventsNotification =
                DefaultPrefs.preferences.getBoolean("OSUSUME_EVENT_NOTIFICATION", true)
            // 経路案内通知
            val routeGuideNotification =
                DefaultPrefs.preferences.getBoolean("ROUTE_GUIDE_NOTIFICATION", true)

            // Keys that were never written default to true, so on first launch with no network
            // every notification counts as on.
            result = NotificationSettings(
                myStationDelay = myStationDelayNotification,
                ticketBuyReserveNotify = ticketBuyNotification,
                osusumeEventsNotification = osusumeEventsNotification,
                routeGuideNotification = routeGuideNotification
            )
        }
        return result
    }

    /**
     * On success, returns every mapped notice, including types that splitNotices drops. An
     * unsuccessful response returns an empty list and leaves both flows and allRead unchanged.
     */
    suspend fun fetchNotices(userId: String): List<Notice> {
        var result = emptyList<Notice>()
        try {
            val apiResponse = apiService.withRetry { getCampaignAndMaintenance(userId) }
            if (apiResponse.isSuccessful) {
                val noticeResult =
                    ArrayList(apiResponse.noticeList.map { it.toNotification() })
                splitNotices(noticeResult)
                updateAllRead(noticeResult.any { !it.readStatus })
                result = noticeResult
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            // After a failure the lists keep their old values, but allRead drops to false.
            updateAllRead(false)
        }
        return result
    }

    /**
     * Same update path as fetchNotices, for callers that only observe the flows.
     */
    suspend fun refreshNotices(userId: String) {
        try {
            //api実行
            val apiResponse = apiService.withRetry { getCampaignAndMaintenance(userId) }
            if (apiResponse.isSuccessful) {
                //通知状態更新
                val noticeResult =
                    ArrayList(apiResponse.noticeList.map { it.toNotification() })
                splitNotices(noticeResult)
                updateAllRead(noticeResult.any { !it.readStatus })
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            updateAllRead(false)
        }
    }

    /**
     * Preferences change only after the server accepts. Each field counts as on only when it
     * equals the string "1"; any other value, such as "0" or "", is stored as false.
     */
    suspend fun updateNotificationSettings(request: PostNotificationSettingRequest): Boolean {
        var result = false
        try {
            val response = apiService.withRetry { postNotificationSettings(request) }
            if (response.isSuccessful) {
                //チケット購入、予約通知
                DefaultPrefs.preferences.edit()
                    .putBoolean("TICKET_BUY_RESERVE_NOTIFY", request.isTicket == "1").apply()
                // マイ駅遅延通知
                DefaultPrefs.preferences.edit()
                    .putBoolean("MY_STATION_DELAY", request.isStation == "1").apply()
                // 周辺イベント・周辺スポットの通知
                DefaultPrefs.preferences.edit()
                    .putBoolean("OSUSUME_EVENT_NOTIFICATION", request.isEventAndSpot == "1").apply()
                // 経路案内通知の設定
                DefaultPrefs.preferences.edit()
                    .putBoolean("ROUTE_GUIDE_NOTIFICATION", request.isGuide == "1").apply()
                // Always true at this point because of the enclosing check.
                result = response.isSuccessful
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            // 失敗時は false を返す
        }
        return result
    }

    /**
     * Only tells the server; local read flags and allRead stay as they were.
     */
    suspend fun postNotices(notices: List<Notice>): Boolean {
        val result: Boolean
        try {
            result =
                apiService.withRetry {
                    postNotification(
                        PostNotificationsRequest(
                            noticeIdList = notices.map { it.noticeId }
                        )
                    )
                }.isSuccessful
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            return false
        }
        return result
    }

    /**
     * isAllRead marks every held notice read. Otherwise index selects one entry in the list chosen
     * by type.
     */
    suspend fun postNoticeReadStatus(
        notices: List<Notice>,
        type: TicketType,
        isAllRead: Boolean,
        index: Int?,
    ): Boolean {
        val isRead: Boolean
        try {
            with(
                apiService.withRetry {
                    postNotification(PostNotificationsRequest(notices.map { it.noticeId }))
                }
            ) {
                // The local change happens only after the server accepts, so a failed request
                // leaves the held read flags as they were.
                if (this.isSuccessful) {
                    updateReadStatus(type, isAllRead, index)
                } else return false
                // Always true here, since the unsuccessful case has already returned.
                isRead = this.isSuccessful
            }
        } catch (e: ActionRequiredApiException) {
            throw e
        } catch (e: Exception) {
            return false
        }
        return isRead
    }

    /** Marks the held notice with this id read, on the server and in its list; false if none has it. */
    suspend fun markAsRead(noticeId: Int): Boolean {
        // An id found in neither list falls to CAMPAIGN and gets index -1. The && below then
        // returns false without a network call. For example, with maintenance ids [5, 7], id 7
        // gives MAINTENANCE and index 1.
        val type = if (maintenanceNotices.value.any { it.noticeId == noticeId }) TicketType.MAINTENANCE else TicketType.CAMPAIGN
        val list = if (type == TicketType.MAINTENANCE) maintenanceNotices.value else campaignNotices.value
        val index = list.indexOfFirst { it.noticeId == noticeId }
        return index >= 0 && postNoticeReadStatus(listOf(list[index]), type, false, index)
    }

    /**
     * Sets readStatus on the held Notice objects in place. The list values are not reassigned, so
     * of these flows only allRead is set.
     */
    private fun updateReadStatus(type: TicketType, isAllRead: Boolean, index: Int?) {
        // 全て既読
        if (isAllRead) {
            // 各通知の状態を既読にする
            campaignNotices.value.forEach {
                it.readStatus = true
            }
            maintenanceNotices.value.forEach {
                it.readStatus = true
            }
            // 全て既読フラグ更新
            updateAllRead(!isAllRead)
            return
        }
        // 個別既読
        index?.let { noticeIndex ->
            when (type) {
                TicketType.MAINTENANCE -> {
                    // The index must point into the current list, as computed by markAsRead, so it
                    // must not be refreshed between lookup and update.
                    maintenanceNotices.value[noticeIndex].readStatus = true
                }
                TicketType.CAMPAIGN -> {
                    campaignNotices.value[noticeIndex].readStatus = true
                }
                else -> {}
            }
            // 全て既読フラグ更新
            val allNotices = campaignNotices.value + maintenanceNotices.value
            // Of two empty lists, any() yields false.
            allRead.value = allNotices.any {
                !it.readStatus
            }
        }
    }
}
