/*
 * Sends analytics events under fixed parameter keys. Most methods build a parameter map from their
 * arguments and pass it on in one of two ways. Some call PerfLogger.D() and then
 * AnalyticsTracker.logEvent, while others hand the map to AnalyticsUtil.reportMetric. A null
 * argument is either left out of the map or replaced with an empty string, depending on the
 * method. logPaymentEvent also forwards one event to AppsFlyer, and logMapRouteTap leaves the
 * sending to a location callback. buildSearchParams and transportModeLabel send nothing; they
 * return values for the caller to use.
 */
package app.analytics4

import android.content.Context
import animation.CommonHelpers as AnalyticsUtil
import app.analytics.AnalyticsEvent
import app.content.DateTimeFormats
import app.content.LocationHelper
import app.core2.AnalyticsTracker
import app.core2.toScreenEvent
import app.logging.PerfLogger
import app.prefs.AppPrefs
import app.route.model.StationTopDetail
import app.route.search.MapPinInfo
import app.route.search.ResultSettings
import app.route.StopPosition as DateType
import app.ui7.AppContextHolder
import app.ui7.TokyoTime
import com.appsflyer.AppsFlyerLib
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.data.repository.RouteSearchDate
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.view.fragment.map.SearchResult

/**
 * アナリティクスイベントを一貫したパターンでログする統合ロガー
 */
object AnalyticsLogger {
    // ===================================================================
    // 場所・エリア関連
    // ===================================================================
    /**
     * エリアレコメンドのログ
     *
     * @param eventName イベント名
     * @param areaName エリア名
     * @param category カテゴリ（オプション）
     */
    fun logAreaEvent(
        eventName: String,
        areaName: String? = null,
        category: String? = null,
    ) {
        // Keys are added only for non-null arguments, so a call with just eventName logs that name
        // with an empty map.
        val params = mutableMapOf<String, Any>()
        if (areaName != null) {
            params["area_name"] = areaName
        }
        if (category != null) {
            params["category"] = category
        }
        PerfLogger.D()
        // The map goes straight to AnalyticsTracker.logEvent rather than through reportMetric,
        // which is the route used by the loggers that always send every key.
        AnalyticsTracker.logEvent(eventName, params)
    }
    // ===================================================================
    // イベント関連
    // ===================================================================
    /**
     * サービスイベントのログ（基本版）
     *
     * @param eventName イベント名
     * @param title タイトル
     * @param id サービスID
     * @param serviceName サービス名
     */
    fun logServiceEvent(
        eventName: String,
        title: String?,
        id: String?,
        serviceName: String?,
    ) {
        // Null arguments become empty strings, so title, ID and service_name are always present;
        // logSimpleEvent below sends the same keys but accepts only non-null values.
        AnalyticsUtil.reportMetric(
            PerfLogger,
            *arrayOf(),
            eventName = eventName,
            params =
                mapOf(
                    "title" to (title ?: ""),
                    "ID" to (id ?: ""),
                    "service_name" to (serviceName ?: ""),
                ),
        )
    }
    /**
     * 基本的なイベントログ
     *
     * @param eventName イベント名
     * @param title タイトル
     * @param id サービスID
     * @param serviceName サービス名
     */
    fun logSimpleEvent(
        eventName: String,
        title: String,
        id: String,
        serviceName: String,
    ) {
        AnalyticsUtil.reportMetric(
            PerfLogger,
            *arrayOf(),
            eventName = eventName,
            params =
                mapOf(
                    "title" to title,
                    "ID" to id,
                    "service_name" to serviceName,
                ),
        )
    }
    /**
     * テーマ・カテゴリ付きイベントログ
     *
     * @param eventName イベント名
     * @param title タイトル
     * @param serviceName サービス名
     * @param id サービスID
     * @param category カテゴリ（オプション）
     */
    fun logCategorizedEvent(
        eventName: String,
        title: String,
        serviceName: String,
        id: String,
        category: String? = null,
    ) {
        // The three base keys are always sent; only category is optional.
        val params =
            mutableMapOf<String, Any>(
                "title" to title,
                "service_name" to serviceName,
                "ID" to id,
            )
        if (category != null) {
            // The category is wrapped in a one-element list rather than sent as a plain string as
            // logAreaEvent does, so "food" is logged as ["food"].
            params["category"] = listOf(category)
        }
        PerfLogger.D()
        AnalyticsTracker.logEvent(eventName, params)
    }
    /**
     * 合計付きイベントログ
     *
     * @param eventName イベント名
     * @param title タイトル
     * @param id サービスID
     * @param serviceName サービス名
     * @param label ラベル
     * @param total 合計リスト
     */
    fun logTotalEvent(
        eventName: String,
        title: String,
        id: String,
        serviceName: String,
        label: String,
        total: ArrayList<*>,
    ) {
        // total is put into the map as given and is sent even when it is empty.
        AnalyticsUtil.reportMetric(
            PerfLogger,
            *arrayOf(),
            eventName = eventName,
            params =
                mapOf(
                    "title" to title,
                    "ID" to id,
                    "service_name" to serviceName,
                    "label" to label,
                    "total" to total,
                ),
        )
    }
    // ===================================================================
    // デバイス関連
    // ===================================================================
    /**
     * デバイス設定のログ
     *
     * @param eventName イベント名
     * @param title タイトル
     * @param id サービスID
     * @param serviceName サービス名
     * @param deviceId デバイスID
     * @param number 設定番号リスト
     */
    fun logDeviceEvent(
        eventName: String,
        title: String,
        id: String,
        serviceName: String,
        deviceId: String? = null,
        number: ArrayList<*>,
    ) {
        // number is required and always sent, while device_id appears only when a non-null value
        // is passed.
        val params =
            mutableMapOf<String, Any>(
                "title" to title,
                "ID" to id,
                "service_name" to serviceName,
                "number" to number,
            )
        if (deviceId != null) {
            params["device_id"] = deviceId
        }
        PerfLogger.D()
        AnalyticsTracker.logEvent(eventName, params)
    }
    // ===================================================================
    // セクション関連
    // ===================================================================
    /**
     * セクションアイテムのタップログ（基本版）
     *
     * @param eventName イベント名
     * @param sectionTitle セクションのタイトル
     * @param sectionId セクションのID
     * @param itemTitle アイテムのタイトル
     * @param itemId アイテムのID（オプション）
     * @param url URL（オプション）
     * @param layoutPattern レイアウトパターン（オプション）
     */
    fun logSectionItem(
        eventName: String,
        sectionTitle: String,
        sectionId: String,
        itemTitle: String,
        itemId: String? = null,
        url: String? = null,
        layoutPattern: String? = null,
    ) {
        // Only the section and item titles and the section ID are mandatory. Note that the
        // optional link key here is "URL" in upper case, while logWebviewDetail and logUrlEvent
        // use "url".
        val params =
            mutableMapOf<String, Any>(
                "section_title" to sectionTitle,
                "section_id" to sectionId,
                "item_title" to itemTitle,
            )
        if (itemId != null) {
            params["item_id"] = itemId
        }
        if (url != null) {
            params["URL"] = url
        }
        if (layoutPattern != null) {
            params["layout_pattern"] = layoutPattern
        }
        PerfLogger.D()
        AnalyticsTracker.logEvent(eventName, params)
    }
    /**
     * 支払い関連のログ
     *
     * @param eventName イベント名
     * @param title タイトル
     * @param id サービスID
     * @param serviceName サービス名
     * @param paymentType 支払い方法（デフォルトはSharedPreferencesから取得）
     * @param additionalParams 追加パラメータ（オプション）
     */
    fun logPaymentEvent(
        eventName: String,
        title: String,
        id: String,
        serviceName: String,
        paymentType: String? = AppPrefs.getSharedPreferences().getString("KARTE_SELECTED_PAYMENT_TYPE", "none")!!,
        additionalParams: Map<String, Any>? = null,
    ) {
        // When paymentType is omitted, its default is read from preferences on every call, falling
        // back to "none". An explicit null argument becomes the text "null" through toString.
        val baseParams =
            mutableMapOf<String, Any>(
                "title" to title,
                "ID" to id,
                "service_name" to serviceName,
                "payment_type" to paymentType.toString(),
            )
        // 追加パラメータがある場合はマージ
        if (additionalParams != null) {
            // additionalParams are merged after the base keys, so a same-named entry overwrites
            // them; for example, an extra "title" replaces the title argument.
            baseParams.putAll(additionalParams)
        }
        PerfLogger.D()
        PerfLogger.D()
        AnalyticsTracker.logEvent(eventName, baseParams)
        // AppsFlyerに送信
        when (eventName) {
            "tap_otoku_ticket_detail_purchase" -> {
                // Only this one event name is also sent to AppsFlyer, with a prefix, so
                // "tap_otoku_ticket_detail_purchase" goes out as
                // "_appsflyer_tap_otoku_ticket_detail_purchase". It carries the same merged map,
                // including any additional parameters.
                AppContextHolder.getAppContext().let { context ->
                    AppsFlyerLib.getInstance().logEvent(
                        context,
                        "_appsflyer_${eventName}",
                        baseParams,
                    )
                }
            }
        }
    }
    /**
     * Webviewの詳細画面を表示イベント
     * */
    fun logWebviewDetail(
        serviceName: String? = "",
        url: String?,
        spotId: String? = "",
        title: String? = "",
        deeplink: String? = "",
        providerId: String? = "",
    ) {
        // service_name, url, spot_id and title become "" whether they are omitted or passed as
        // null, but provider_id is not defaulted this way, so an explicit null stays a null value.
        // A deeplink of "  " is replaced by url, and if url is also null, deeplink is null.
        val params =
            mapOf(
                "service_name" to (serviceName ?: ""),
                "url" to (url ?: ""),
                "spot_id" to (spotId ?: ""),
                "title" to (title ?: ""),
                // deeplink が空白のみまたは未指定の場合は url を使う
                "deeplink" to (deeplink?.takeIf { !deeplink.isNullOrBlank() } ?: url),
                "provider_id" to providerId,
            )
        // The event name is fixed, so callers choose only the parameters.
        AnalyticsUtil.reportMetric(PerfLogger, *arrayOf(), eventName = "webview_detail", params = params)
    }
    // ===================================================================
    // URL・Web関連
    // ===================================================================
    /**
     * URL関連のログ
     *
     * @param eventName イベント名
     * @param url URL
     * @param title タイトル
     */
    fun logUrlEvent(
        eventName: String,
        url: String?,
        title: String?,
    ) {
        // Both values fall back to empty strings, so the keys are always present.
        AnalyticsUtil.reportMetric(
            PerfLogger,
            *arrayOf(),
            eventName = eventName,
            params =
                mapOf(
                    "url" to (url ?: ""),
                    "title" to (title ?: ""),
                ),
        )
    }
    // ===================================================================
    // スポット・メモ関連
    // ===================================================================
    /**
     * メモスポットタップ
     * */
    fun logSpotTap(
        context: Context,
        item: VelraTiaContentInfo,
        sectionId: String,
        secretName: String?,
    ) {
        // sectionId is checked first, so "31010" and "31020" pick their event regardless of
        // secretName. Any other ID logs only when secretName equals the ongoing_event string
        // resolved through context, so the comparison uses the current locale's text.
        val eventName =
            when (sectionId) {
                "31010" -> {
                    "tap_memo_detail_spot"
                }

                "31020" -> {
                    "tap_memo_detail_around"
                }

                else -> {
                    if (secretName ==
                        context.getString(
                            R.string.ongoing_event,
                        )
                    ) {
                        "tap_spot_event"
                    } else {
                        ""
                    }
                }
            }
        // イベント名が空の場合は送信しない
        if (eventName.isNotEmpty()) {
            // The !! assertions throw NullPointerException for a null title or contentId, but they
            // run only after an event name was chosen.
            val param =
                mapOf<String, Any>(
                    "title" to item.title!!,
                    "ID" to item.contentId!!,
                )
            AnalyticsUtil.reportMetric(
                PerfLogger,
                *arrayOf(),
                eventName = eventName,
                params = param,
            )
        }
    }
    // ===================================================================
    // 交通・駅関連
    // ===================================================================
    /**
     * 駅タップ時のロギング
     * */
    fun logStationTap(
        eventName: String,
        myStation: StationTopDetail,
    ) {
        // Only direction has a fallback (an empty string when destination is null); the other
        // station fields are passed unchanged.
        val param =
            mapOf(
                "title" to myStation.station.nodeName,
                "ID" to myStation.station.displayNo,
                "line_name" to myStation.station.linkName,
                "direction" to (myStation.station.destination ?: ""),
            )
        AnalyticsUtil.reportMetric(
            PerfLogger,
            *arrayOf(),
            eventName = eventName,
            params = param,
        )
    }
    /**
     * マップのスポット詳細確認タップ時のロギング
     * */
    fun logMapSpotCheck(item: MapPinInfo) {
        // data が PlaceResult の場合はその名前と ID を使う
        val spotResult = item.data as? SearchResult.PlaceResult
        // Title and ID are taken from the same source, so a PlaceResult's name is never paired
        // with the pin's own placeId. Either value may be null, which is why the map below is
        // typed Any?.
        val title = if (spotResult != null) spotResult.name else item.name
        val placeId = if (spotResult != null) spotResult.placeId else item.placeId
        val param =
            mapOf<String, Any?>(
                "title" to title,
                "ID" to placeId,
            )
        AnalyticsUtil.reportMetric(
            PerfLogger,
            *arrayOf(),
            eventName = "tap_map_spot_detail_check",
            params = param,
        )
    }
    // ===================================================================
    // 履歴・チケット関連
    // ===================================================================
    /**
     * Otoku購入履歴のログ
     */
    fun logOtokuHistory(
        title: String?,
        id: String? = null,
        serviceName: String?,
        url: String? = null,
    ) {
        // The event name is fixed, and every null argument is sent as an empty string.
        val param =
            mapOf<String, Any>(
                "title" to (title ?: ""),
                "ID" to (id ?: ""),
                "service_name" to (serviceName ?: ""),
                "url" to (url ?: ""),
            )
        AnalyticsUtil.reportMetric(PerfLogger, *arrayOf(), eventName = "tap_otoku_history", params = param)
    }
    /**
     * メモ関連
     */
    fun logMemo(
        eventName: String,
        savedMemo: Memo,
    ) {
        // ファイルが存在するか
        val isFileExist =
            if (savedMemo.imageFiles.isNullOrEmpty()) {
                "none"
            } else {
                "exist"
            }
        // "file" reports only whether any image is attached: it is "none" for a null or empty
        // imageFiles and "exist" otherwise. Null title, url or notes become empty strings.
        val param =
            mapOf<String, Any>(
                "title" to (savedMemo.title ?: ""),
                "URL" to (savedMemo.url ?: ""),
                "remarks" to (savedMemo.notes ?: ""),
                "file" to isFileExist,
            )
        AnalyticsUtil.reportMetric(
            PerfLogger,
            *arrayOf(),
            eventName = eventName,
            params = param,
        )
    }
    /**
     * メモ追加ボタンタップ
     */
    fun logMemoFab(viewEventName: AnalyticsEvent) {
        // toScreenEvent is called with two empty extra parameters, and only its resulting
        // viewEventName is kept as the view_name value.
        val eventScreenName =
            toScreenEvent(
                viewEventName = viewEventName,
                params1 = "",
                params2 = "",
            ).viewEventName
        val params = buildMap<String, Any> { put("view_name", eventScreenName) }
        AnalyticsUtil.reportMetric(
            PerfLogger,
            *arrayOf(),
            eventName = "tap_memo_fab",
            params = params,
        )
    }
    // ===================================================================
    // 検索関連
    // ===================================================================
    /**
     * マップルートの検索
     */
    fun logMapRouteTap(info: PlaceInfo) {
        // The map starts empty and is handed to MapRouteTapEvent; this method itself logs nothing,
        // and filling and sending are left to that callback once a location is requested.
        val param = mutableMapOf<String, Any>()
        val startTime = TokyoTime.nowInTokyo()
        // The time is formatted before the location request, so search_date reflects the moment of
        // the tap in Tokyo time at minute precision, not when the location arrives.
        val formatter = DateTimeFormats.createFormatter("yyyy/MM/dd HH:mm")
        val endDate = formatter.format(startTime)
        LocationHelper.requestLocation(
            forLogEvent = false,
            callBack =
                MapRouteTapEvent(
                    mutableMap = param,
                    arrival = info,
                    search_date = endDate,
                ),
        )
    }
    /**
     * 検索時に利用したパラメーターを取得する
     *
     */
    fun buildSearchParams(
        list: List<RoutePlace>,
        res: ResultSettings,
        searchDate: RouteSearchDate,
    ): LinkedHashMap<String, Any> {
        // LinkedHashMap keeps insertion order, so keys come out as departure, arrival,
        // use_mobility, then whichever optional keys apply, then the time mode and search_date.
        val param = LinkedHashMap<String, Any>()
        // first() and last() throw NoSuchElementException on an empty list; with a single place,
        // departure and arrival are the same entry.
        val departure = list.first()
        val destination = list.last()
        val highwaySwitch = if (res.tollRoadUse) "ON" else "OFF"
        val type = res.selectedType
        param += mapOf("departure" to mapOf("name" to departure.name, "latitude" to departure.lat, "longitude" to departure.lng))
        param +=
            mapOf(
                "arrival" to
                    mapOf(
                        "name" to destination.name.toString(),
                        "latitude" to destination.lat,
                        "longitude" to destination.lng,
                    ),
            )
        // The mode label is the Japanese text from transportModeLabel, not the enum name.
        param["use_mobility"] = transportModeLabel(type)
        if (type == SearchTrsType.WALKING) {
            val walk = res.findSelectedWalkSpeed()
            // If no walk speed is selected, walk is null and toString yields the text "null"
            // rather than omitting the key.
            param["walkspeed"] = walk?.titleString.toString()
        }
        if (type == SearchTrsType.CAR ||
            type == SearchTrsType.TRAIN_AND_BUS
        ) {
            // Only car and train-and-bus searches get highway_switch; for walking, bicycle,
            // kickboard and multiple-mode searches, the key is absent.
            param["highway_switch"] = highwaySwitch
        }
        // 3つ以上なら間に経由地が存在する
        if (list.size > 2) {
            // Only the entry at index 1 is recorded, so with four places the third one does not
            // appear in the map.
            param["via"] = list[1].name.toString()
        }
        // The when covers all four DateType values, so it is exhaustive and needs no else branch;
        // each value maps to a Japanese label.
        val seachTimeMode =
            when (searchDate.type) {
                DateType.DEPARTURE -> {
                    "出発時刻"
                }

                DateType.ARRIVAL -> {
                    "到着時刻"
                }

                DateType.LAST -> {
                    "終電"
                }

                DateType.FIRST -> {
                    "始発"
                }
            }
        param += mapOf("seach_time_mode" to seachTimeMode)
        // search_date is added last and is taken from the search settings, not from the current
        // time as in logMapRouteTap.
        param["search_date"] = searchDate.dateString()
        return param
    }
    /**
     * The when expression must cover every SearchTrsType constant, so adding a constant fails
     * compilation until a label is added here; buildSearchParams uses this for use_mobility.
     */
    fun transportModeLabel(type: SearchTrsType): String =
        when (type) {
            SearchTrsType.TRAIN_AND_BUS -> "電車・バス"
            SearchTrsType.CAR -> "車"
            SearchTrsType.WALKING -> "徒歩"
            SearchTrsType.BICYCLE -> "自転車"
            SearchTrsType.KICKBOARD -> "電動キックボード"
            SearchTrsType.MULTIPLE_MODE -> "マルチモーダル"
        }
}
