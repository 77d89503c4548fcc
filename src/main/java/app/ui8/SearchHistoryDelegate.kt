/*
 * Bundles many unrelated roles behind one object whose single field, target, is set by whichever
 * constructor runs, or later replaced by b. Every interface method casts target to the one type it
 * needs, so an instance only serves the calls that match how it was built, and any other call
 * fails with a ClassCastException. The search-history callbacks log an analytics event on the
 * search fragment, then update its view model and navigate. Other methods relay point and barcode
 * data, wrap events as JSON breadcrumbs, pick an invitation image, post responses and combine
 * tasks.
 */
package app.ui8

import app.screen.AnalyticsEvent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.navigation.fragment.findNavController
import com.google.android.gms.tasks.Task
import history.HistoryMgr
import java.util.Locale
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchFragment
import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment
import listener.SearchHistoryListener
import nav.ToSearchHistoryDirections
import org.json.JSONException
import org.json.JSONObject
import remoteconfig.RemoteConfigRepository
import route.ToRouteSearchDirections
import spot.SearchHistory
import transport.TransportationType
import util.LocaleUtil
import app.ui7.lh_2

class SearchHistoryDelegate : xh.b_2, yh.a_2, com.google.zxing.Writer, SearchHistoryListener, xk.a_2, lf.h_2<hi.a_2, Void> {

    /**
     * Its runtime type decides which methods below can be used.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    constructor(remoteConfigRepository: RemoteConfigRepository) {
        target = remoteConfigRepository
    }

    /**
     * b is density.c() times 386.0878 times 160 times 0.84; for a c() of 2.0 that gives about 2 x
     * 61774.05 x 0.84, roughly 103780.
     */
    constructor(density: androidx.compose.ui.unit.Density) {
        val friction = z0.h1_2.a
        val flingCalculator = uf.d_2(0)
        flingCalculator.a = friction
        // 386.0878: 重力加速度 (inch/s²)
        flingCalculator.b = density.c() * 386.0878f * 160.0f * 0.84f
        target = flingCalculator
    }

    /**
     * Types 7, 8 and 9 each look up a different camera quirk class; any other number, including 0
     * or a negative one, yields xl.h_2(0), the type g later casts target to.
     */
    constructor(type: Int) {
        target = when (type) {
            7 -> y.a_2.a.c(SmallDisplaySizeQuirk::class.java)
            8 -> y.a_2.a.c(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            9 -> y.a_2.a.c(ExtraCroppingQuirk::class.java)
            else -> xl.h_2(0)
        }
    }

    /**
     * target stays null until b assigns one; methods that cast it before that fail, while k checks
     * for null and does nothing.
     */
    constructor()

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(name: String, bundle: Bundle): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }

    /**
     * Logs the tap with the fragment's view id, then navigates with the fragment's selectMode;
     * target must be the search fragment.
     */
    override fun onHistoryClickMore() {
        val fragment = target as AltaRixSearchFragment
        fragment.analyticsLogger.sendEvent(
            AnalyticsEvent.TAP_LOCATION_SEARCH_HISTORY_MORE,
            mapOf(
                "view_id" to fragment.args.viewId
            )
        )
        // 遷移処理
        val directions = ToSearchHistoryDirections(fragment.args.selectMode)
        fragment.findNavController().navigate(
            directions
        )
    }

    /**
     * Replaces whatever the constructor stored, so k forwards breadcrumbs to this handler from now
     * on; the debug line prints only when the tag allows DEBUG level.
     */
    override fun b(handler: zh.n_2?) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Takes the bounding box of the points, so (1,5), (4,2) and (3,7) give Rect(1, 2, 4, 7); when
     * zzo() returns null the result is null.
     */
    override fun c(): Rect? {
        val points = (target as lh_2).zzo()
        if (points != null) {
            // 四隅の座標から外接矩形を求める
            var right = Int.MIN_VALUE
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var bottom = Int.MIN_VALUE
            for (point in points) {
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }
        return null
    }

    override fun d(): String? {
        return (target as lh_2).zzm()
    }

    override fun e(): Int {
        return (target as lh_2).zzb()
    }

    /**
     * A null placeId is sent as an empty string; clearing focus closes the keyboard before the
     * view model runs the search, and binding must be non-null or the !! throws.
     */
    override fun onHistoryClick(item: SearchHistory) {
        val fragment = target as AltaRixSearchFragment
        fragment.apply {
            // クリックイベント送信
            analyticsLogger.sendEvent(
                AnalyticsEvent.TAP_LOCATION_SEARCH_HISTORY_ITEM,
                mapOf(
                    "title" to item.name,
                    "ID" to (item.placeId ?: ""),
                    "view_id" to args.viewId
                )
            )
            // キーボード閉じる
            binding!!.searchView.clearFocus()
            // 選択されたスポットで検索
            viewModel.selectHistory(item)
        }
    }

    /**
     * Only UPC-A is accepted, and it is encoded as EAN-13 by prefixing a 0, so contents
     * 036000291452 become 0036000291452; any other format throws IllegalArgumentException.
     */
    override fun g(contents: String?, format: com.google.zxing.BarcodeFormat?, width: Int, height: Int, hints: Map<*, *>?): ol.b_2 {
        if (format != com.google.zxing.BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        return (target as xl.h_2).g("0$contents", com.google.zxing.BarcodeFormat.EAN_13, width, height, hints)
    }

    override fun getFormat(): Int {
        return (target as lh_2).zza()
    }

    override fun h(): Array<Point>? {
        return (target as lh_2).zzo()
    }

    /**
     * Both buttons reuse addMySpot and searchRoute with the fragment's own view id.
     */
    override fun onAddItemButtonClick(item: SearchHistory) {
        addMySpot(item, (target as AltaRixSearchFragment).args.viewId)
    }

    override fun onRouteSearchButtonClick(item: SearchHistory) {
        searchRoute(item, (target as AltaRixSearchFragment).args.viewId)
    }

    /**
     * The serialized event is prefixed with "$A$:" and queued with a timestamp measured as the
     * current time minus core.d; a JSONException is logged as a warning and that event is dropped.
     */
    override fun k(name: String, params: Bundle) {
        val handler = target as zh.n_2?
        if (handler != null) {
            try {
                val breadcrumb = "\$A\$:" + serializeEvent(name, params)
                val core = handler.a
                val timestamp = System.currentTimeMillis() - core.d
                core.o.a.a(zh.m_2(core, timestamp, breadcrumb, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * The selection is stored in the view model before openAddMySpot runs, so it is already set
     * when the add screen opens.
     */
    fun addMySpot(place: SearchHistory, viewId: String) {
        val fragment = target as AltaRixSearchFragment
        fragment.apply {
            // タップイベント送信
            analyticsLogger.sendEvent(
                AnalyticsEvent.TAP_LOCATION_SEARCH_HISTORY_ITEM_ADD_MYSPOT,
                mapOf(
                    "title" to place.name,
                    "ID" to (place.placeId ?: ""),
                    "view_id" to viewId
                )
            )
            // 選択されたスポットを反映
            viewModel.setSelectedHistory(place)
            openAddMySpot(place)
        }
    }

    fun searchRoute(place: SearchHistory, viewId: String) {
        val fragment = target as AltaRixSearchFragment
        fragment.apply {
            // タップイベント送信
            analyticsLogger.sendEvent(
                AnalyticsEvent.TAP_LOCATION_SEARCH_HISTORY_ITEM_ROUTE_SEARCH,
                mapOf(
                    "title" to place.name,
                    "ID" to (place.placeId ?: ""),
                    "view_id" to viewId
                )
            )
            // 選択されたスポットを反映
            viewModel.setSelectedHistory(place)
            // For a key in RouteEditFragment.RESULT_KEYS or one of the three field keys, the tap
            // is handled as a plain selection through onHistoryClick, which logs its own item
            // event; any other key records the place and opens route search.
            val argKey = args.resultKey

            if (argKey in RouteEditFragment.RESULT_KEYS || argKey == "RESULT_KEY_FIELD_START" || argKey == "RESULT_KEY_FIELD_MID" || argKey == "RESULT_KEY_FIELD_END")
                onHistoryClick(place)
            else {
                val trsType = place.trsType
                val getTransportationList = TransportationType.from(trsType)
                // Latitude and longitude are passed as strings, and a null placeId becomes an
                // empty string, as in the analytics values.
                val placeInfo = PlaceInfo(
                    place.placeId ?: "",
                    place.name,
                    place.latLng.latitude.toString(),
                    place.latLng.longitude.toString(),
                    transportationType = getTransportationList,
                    mobPointCd = place.mobPointCd
                )

                HistoryMgr.appendHistory(placeInfo)

                // スポット検索画面が表示中の場合のみ遷移する
                val navBackStackEntry =
                    fragment.findNavController()
                        .currentBackStackEntry
                // Navigating only while the search fragment is the current destination means a
                // second tap that arrives after the screen has already changed does not navigate
                // again.
                if (navBackStackEntry != null && navBackStackEntry.destination.id == R.id.altaRixSearchFragment) {
                    val toFragment = ToRouteSearchDirections(placeInfo)
                    fragment.findNavController().navigate(
                        toFragment
                    )
                }
            }
        }
    }

    /**
     * English selects the first id of each pair and every other language the second; patternB and
     * patternC pick their own pairs, and any other config value uses the last pair.
     */
    suspend fun getInvitationImageResId(): Int {
        val locale = Locale.getDefault()
        val language = LocaleUtil.getLanguage(locale)
        val pattern = (target as RemoteConfigRepository).getString("mystation_registration_invitation")
        return if (pattern == "patternB") {
            if (language == Locale.ENGLISH.language) 2131165912 else 2131165913
        } else if (pattern == "patternC") {
            if (language == Locale.ENGLISH.language) 2131165914 else 2131165915
        } else {
            if (language == Locale.ENGLISH.language) 2131165910 else 2131165911
        }
    }

    /**
     * The request is marked delivered and tagged before the wrapped request, response and optional
     * runnable are passed to target's execute.
     */
    fun postResponse(request: zb.i_2, response: zb.m_2, runnable: ff.c3_2?) {
        request.markDelivered()
        request.addMarker("post-response")
        (target as d6.l).execute(com.google.android.gms.cloudmessaging.l(request, response, runnable, 25))
    }

    /**
     * controller is read before the null check, so target must be of that type even when settings
     * is null; null settings return l90.a_2.e(null) after a warning, otherwise both controller
     * tasks are combined.
     */
    override fun then(settings: hi.a_2?): Task<Void> {
        val controller = (target as zh.i_2).w
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return l90.a_2.e(null)
        }
        return l90.a_2.g(listOf(zh.k.a(controller), controller.m.l(null, controller.e.a)))
    }
}
