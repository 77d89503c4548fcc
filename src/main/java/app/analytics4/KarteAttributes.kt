/*
 * Builds attribute maps about the current user and device and sends each one to AnalyticsTracker
 * under the event name "attribute", logging it first through PerfLogger. The main path,
 * sendUserAttributes, turns a possibly null GetUserAttributeResponse into app models. It then
 * reads login state, timestamps, account type and payment type from AppPrefs shared preferences,
 * along with location permission and Bluetooth adapter state, and merges everything into one map.
 * Profile details and my spots are added only for logged-in users. The smaller send methods push
 * single attributes or guest defaults, and sendMySpotAttributes reuses the same my-spot
 * conversion. AppContextHolder.context must be set before sendUserAttributes runs.
 */
package app.analytics4

import account.LoginTypeCode
import android.bluetooth.BluetoothManager
import app.content.LocationHelper
import app.core.AnalyticsTracker
import app.data.mapper.findContentsType
import app.data.mapper.toContentsDetail
import app.identity.AuthProvider
import app.select.ContentsSettingType
import app.station.KarteMyStation
import app.ui7.AppContextHolder
import java.util.Date
import zallato.`fun`.myroute.data.client.rest.response.GetUserAttributeResponse
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import logging.PerfLogger
import app.prefs.AppPrefs

/**
 * Stateless holder; each method reads preferences and platform state at call time, so repeated
 * calls can send different values.
 */
object KarteAttributes {

    /**
     * myspotを送信用に変換する
     */
    private fun List<MySpot>.createForAnalytics(): ArrayList<Map<String, Any>> {
        // Copies into a new mutable list so placeholders can be added and the list sorted without
        // touching the caller's list.
        val spots = this.toMutableList()

        // 家か職場が登録されていなければ、ラベルだけ登録する
        if (!spots.any { mySpot -> mySpot.category == MySpotCategory.OFFICE }) {
            spots.add(0, MySpot(category = MySpotCategory.OFFICE))
        }
        if (!spots.any { mySpot -> mySpot.category == MySpotCategory.HOME }) {
            spots.add(0, MySpot(category = MySpotCategory.HOME))
        }

        // The final order comes from MySpot's own natural ordering, not from insertion order, so
        // the placeholders inserted at index 0 may move.
        spots.sort()

        return ArrayList<Map<String, Any>>().apply {
            for (item in spots) {
                // HOME and OFFICE get fixed names regardless of their label; other categories use
                // their label, or an empty string when it is null.
                val name = when (item.category) {
                    MySpotCategory.OFFICE -> { "職場" }
                    MySpotCategory.HOME -> { "自宅" }
                    else -> { item.label.orEmpty() }
                }

                // Coordinates are sent only when both are non-empty; for example lat "35.6" with
                // lng "" yields only name and exist=false.
                val value = if (item.lat.isNotEmpty() && item.lng.isNotEmpty()) {
                    mapOf(
                        "name" to name,
                        "exist" to true,
                        "latitude" to item.lat,
                        "longitude" to item.lng
                    )
                } else {
                    mapOf(
                        "name" to name,
                        "exist" to false
                    )
                }

                add(value)
            }
        }
    }

    /**
     * Karteにプロパティーをセットする
     */
    fun sendUserAttributes(
        guestId: String,
        isNotification: Boolean,
        presetOfficialMemo: String,
        mystationInvitationPattern: String,
        userAttributeResponse: GetUserAttributeResponse?
    ) {
        // 登録済みのmystation
        val mystationNames = userAttributeResponse?.mystationName?.map { KarteMyStation(
            stationNodeName = it.nodeName ?: "",
            id = it.id ?: 0,
            stationLinkName = it.linkName ?: "",
            directionName = it.destination ?: ""
        ) }
        // 外出メモ
        val odekakeMemoSign = userAttributeResponse?.odekakememo?.toInt() ?: 0
        // Logged-in users get a list, empty when the response or its mySpot field is null; guests
        // get null, which keeps myspot out of the map. A missing or unrecognised category code
        // falls back to ETC.
        val mySpot = if (AppPrefs.isLoggedIn()) {
            userAttributeResponse?.mySpot?.map {
                MySpot(
                    lat = it.lat ?: "",
                    lng = it.lng ?: "",
                    id = it.no ?: "",
                    category = it.catCd?.let { MySpotCategory.fromCode(it) } ?: MySpotCategory.ETC,
                    label = it.msname
                )
            } ?: listOf()
        } else {
            null
        }
        // An empty contents array is treated like a missing one, so contentsList is null and the
        // age, gender, mobility and child-age values below are all put as null.
        val contentsList = userAttributeResponse?.contents?.takeIf { it.isNotEmpty() }?.map {
            ContentsList(
                contentsCode = it.contentsCode ?: "",
                contentsName =  it.contentsName ?: "",
                multipleFlg = it.multipleFlg == "1",
                contentsDetail = it.contentsDetail?.filterNotNull()?.map { it.toContentsDetail() } ?: emptyList(),
                contentsType = findContentsType(it.contentsCode ?: "")
            )
        }


        // Debug log of the converted response data before the attribute map is built.
        PerfLogger.metricsDelegate.D("""
            mystationNames: $mystationNames,
            contentsList: $contentsList,
            mySpot: $mySpot
        """.trimIndent())

        // Values may be null: keys such as age and gender are still put with a null value when
        // nothing is selected.
        val attributes = mutableMapOf<String, Any?>().apply {
            putAll(mapOf("guest_id" to guestId))
            // Login date and type come from different preference keys for logged-in users and
            // guests; when the timestamp key is absent, the current time is used.
            if (AppPrefs.isLoggedIn()) {
                val defaultValue = System.currentTimeMillis()
                val loginTimestamp =
                    AppPrefs.sharedPreferences.getLong("LOGIN_TIMESTAMP_SECONDS", defaultValue)
                val loginDate = Date(loginTimestamp)
                putAll(mapOf("login_date" to loginDate))
                // Every AuthProvider maps to a LoginTypeCode; a missing ACCOUNT_TYPE preference
                // defaults to UNKNOWN and so reports the guest code.
                putAll(mapOf(
                    "login_type" to when (AuthProvider.fromValue(
                        AppPrefs.sharedPreferences.getInt("ACCOUNT_TYPE", AuthProvider.UNKNOWN.value))
                    ) {
                        AuthProvider.ONE_ID -> LoginTypeCode.TOYOTA.rawValue
                        AuthProvider.GOOGLE -> LoginTypeCode.GOOGLE.rawValue
                        AuthProvider.APPLE -> LoginTypeCode.APPLE.rawValue
                        AuthProvider.DIGITAL_PASSPORT -> LoginTypeCode.DIGITAL_PASSPORT.rawValue
                        AuthProvider.UNKNOWN -> LoginTypeCode.GUEST.rawValue
                    }
                ))
            } else {
                val defaultValue = System.currentTimeMillis()
                val loginTimestamp =
                    AppPrefs.sharedPreferences.getLong("LOGIN_GUEST_TIMESTAMP_SECONDS", defaultValue)
                val loginDate = Date(loginTimestamp)
                putAll(mapOf("login_date" to loginDate))
                putAll(mapOf("login_type" to LoginTypeCode.GUEST.rawValue))
            }
            // Sent as the strings on/off rather than as a Boolean.
            putAll(mapOf(
                "gps_permission" to
                LocationHelper.hasLocationPermission().let {
                    if (it) "on" else "off"
                },
            ))
            run {
                // Throws NullPointerException when the application has not set
                // AppContextHolder.context before this call.
                val context = AppContextHolder.context
                    ?: throw NullPointerException("should be initialized in application")
                val bluetoothManager = context.getSystemService("bluetooth") as BluetoothManager?
                val isBluetoothEnabled = bluetoothManager?.adapter?.isEnabled == true
                putAll(mapOf(
                    "bt_permission" to if (isBluetoothEnabled) "on" else "off"
                ))
            }
            // Only the first area is sent; a null or empty list, or a null name, falls back to a
            // fixed label.
            putAll(mapOf("area_name" to (userAttributeResponse?.areaList?.firstOrNull()?.areaName ?: "不明")))
            run {
                val notificationSetting = userAttributeResponse?.notificationSetting
                // Each flag is true only for the exact string "1"; a missing notification setting
                // makes both false.
                val subscribeRouteGuide = notificationSetting?.isGuide == "1"
                val subscribeRecommendGuide = notificationSetting?.isEventAndSpot == "1"

                val subscribeMap = mapOf(
                    "recommend" to subscribeRecommendGuide,
                    "guide" to subscribeRouteGuide,
                )
                putAll(mapOf("notification_setting" to subscribeMap))
            }
            // mystationNames is null when the response or its mystationName field is null, and
            // then the key is omitted. Registration order is 1-based, so the first station gets 1,
            // and missing node, line or destination names are sent as empty strings.
            if (mystationNames != null) {
                val mystations = mystationNames.mapIndexed { index, station ->
                    mapOf(
                        "station" to station.stationNodeName,
                        "line" to station.stationLinkName,
                        "direction" to station.directionName,
                        "registration order" to index + 1
                    )
                }
                putAll(mapOf("mystation_name" to mystations))
            }

            if (AppPrefs.isLoggedIn()) {
                // Takes the code of the first selected detail across all age-setting groups; a
                // null contentsList or no selection gives null.
                val age = contentsList?.filter {
                    it.contentsCode == ContentsSettingType.AGE_SETTING.contentsCode
                }?.flatMap {
                    it.contentsDetail
                }?.firstOrNull { it.selectedFlg }?.code

                // Codes map to decade buckets, so "03" becomes 30; any other code, or null, maps
                // to null, which is still put under age.
                val ageForAnalytics = when (age) {
                    "01" -> 10
                    "02" -> 20
                    "03" -> 30
                    "04" -> 40
                    "05" -> 50
                    "06" -> 60
                    else -> null
                }
                putAll(mapOf("age" to ageForAnalytics))
                run {
                    // Comma-joined names of the selected options, or null when nothing is
                    // selected.
                    val gender = contentsList?.joinValues(
                        key = "gender",
                        contentsCode = ContentsSettingType.SEX_SETTING.contentsCode,
                    )
                    putAll(mapOf("gender" to gender))
                }
                run {
                    val mobilityUse = contentsList?.joinValues(
                        key = "mobility_use",
                        contentsCode = ContentsSettingType.COMMON_TRANSPORTATION_SETTING.contentsCode,
                    )
                    putAll(mapOf("mobility_use" to mobilityUse))
                }
                run {
                    val childAge = contentsList?.joinValues(
                        key = "child_age",
                        contentsCode = ContentsSettingType.CHILD_AGE_SETTING.contentsCode,
                    )
                    putAll(mapOf("child_age" to childAge))
                }

                if (mySpot != null) {
                    val myspots = mySpot.createForAnalytics()
                    putAll(mapOf("myspot" to myspots))
                } else {
                    PerfLogger.metricsDelegate.l("mySpot is null")
                }

                run {
                    // Falls back to "none" when no payment type has been stored.
                    val paymentType = AppPrefs.sharedPreferences.getString("KARTE_SELECTED_PAYMENT_TYPE", "none")!!
                    putAll(mapOf(
                        "payment_type" to paymentType
                    ))
                }
            }
            // These remaining keys are sent for guests and logged-in users alike.
            putAll(mapOf("push_subscribe" to if (isNotification) "on" else "off"))
            // odekake_memo is 0 when the response or its odekakememo field is null.
            putAll(mapOf("odekake_memo" to odekakeMemoSign))
            putAll(mapOf("device_id" to AppPrefs.getDeviceId()))
            // country is empty when the response or its country is null.
            putAll(mapOf("country" to (userAttributeResponse?.country ?: "")))

            // A/Bテストの名前と割り当てパターン(後のputAllで同じキーは上書きされる)
            putAll(mapOf(
                "fb_ab_test_name" to if (presetOfficialMemo.isEmpty()) "" else "preset_official_memo",
                "fb_ab_test_assigned_pattern" to presetOfficialMemo,
            ))
            putAll(mapOf(
                "fb_ab_test_name" to if (mystationInvitationPattern.isEmpty()) "" else "mystation_registration_invitation",
                "fb_ab_test_assigned_pattern" to mystationInvitationPattern,
            ))
        }
        // Logs the final map, then sends it as a single attribute event.
        PerfLogger.metricsDelegate.D(attributes.toString())
        AnalyticsTracker.track("attribute", attributes)
    }

    /**
     * user_idのみを送信する
     */
    fun sendUserId(userId: String) {
        // Sends only user_id, passing it both as the identity and as the single attribute.
        val attributes = mutableMapOf<String, Any>().apply {
            putAll(mapOf("user_id" to userId))
        }
        AnalyticsTracker.identifyUser(userId, attributes)
    }

    /**
     * ゲストの初期値を送信する
     */
    fun sendGuestAttributes(guestId: String) {
        // Guest defaults: country comes from the stored residence countries instead of a server
        // response, and is empty when none are stored.
        val attributes = mutableMapOf<String, Any>().apply {
            putAll(mapOf("guest_id" to guestId))
            putAll(mapOf("login_type" to LoginTypeCode.GUEST.rawValue))
            putAll(mapOf("device_id" to AppPrefs.getDeviceId()))
            putAll(mapOf("country" to AppPrefs.getResidenceCountries()?.countryCode().orEmpty()))
        }
        PerfLogger.metricsDelegate.D(attributes.toString())
        AnalyticsTracker.track("attribute", attributes)
    }

    /**
     * myspotをkarteに送信する
     */
    fun sendMySpotAttributes(mySpotList: List<MySpot>) {
        val attributes = mutableMapOf<String, Any>().apply {
            // Applies the same placeholder and coordinate rules as the full attribute send.
            val myspot = mySpotList.createForAnalytics()
            putAll(mapOf("myspot" to myspot))
        }
        PerfLogger.metricsDelegate.D(attributes.toString())
        AnalyticsTracker.track("attribute", attributes)
    }

    /**
     * Each saved-count sender logs and tracks a one-entry map holding the count exactly as passed
     * in.
     */
    fun sendSavedNumMemo(savedNum: Int){
        PerfLogger.metricsDelegate.D(mapOf("saved_num_memo" to savedNum).toString())
        AnalyticsTracker.track("attribute", mapOf("saved_num_memo" to savedNum))
    }

    fun sendSavedNumGroup(savedNum: Int){
        PerfLogger.metricsDelegate.D(mapOf("saved_num_group" to savedNum).toString())
        AnalyticsTracker.track("attribute", mapOf("saved_num_group" to savedNum))
    }

    fun sendSavedNumWantToGo(savedNum: Int){
        PerfLogger.metricsDelegate.D(mapOf("saved_num_want_to_go" to savedNum).toString())
        AnalyticsTracker.track("attribute", mapOf("saved_num_want_to_go" to savedNum))
    }

    /**
     * For each group matching contentsCode, takes the name of its first selected detail, skipping
     * groups with no selection, and joins the names with commas. Two groups selecting "A" and "B"
     * give "A,B", and no match gives null rather than an empty string.
     */
    private fun List<ContentsList>.joinValues(key: String, contentsCode: String): String? = this.asSequence()
        .filter { it.contentsCode == contentsCode }
        .map { it.contentsDetail }
        .filter { it.any { detail -> detail.selectedFlg } }
        .map { it.firstOrNull { detail -> detail.selectedFlg }?.name }
        .joinToString(separator = ",")
        .takeIf { it.isNotEmpty() }

}
