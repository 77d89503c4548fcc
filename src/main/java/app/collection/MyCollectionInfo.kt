/*
 * Holds one entry of the user's collection as a Parcelable value, where any of four optional
 * sources may describe the item: a Google Map place, a content article, a facility or a memo. The
 * derived name and coordinates each take the first source in a fixed priority that supplies a
 * value, though the two use different orders. hasLatLng gives a quick yes or no, while latLng
 * parses and builds the actual point.
 */
package app.collection

import android.os.Parcelable
import app.category.CategoryTag
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.entity.Memo
import kotlinx.parcelize.Parcelize
import logging.PerfLogger
import myroute.data.GoogleMapInfo
import app.rank.Quarter

/**
 * 自分のコレクション情報
 */
@Parcelize
data class MyCollectionInfo(
    val collectionType: String? = "",                           // コレクションタイプ
    val collectionId: String? = "",                             // コレクションID
    val myRouteTag: List<CategoryTag>? = null,                   // タグ、カテゴリ
    val favoriteFlg: Boolean = false,                           // お気に入りフラグ
    val favoriteUpdateDatetime: String? = "",                   // お気に入り日時
    val wentSpotFlg: String? = "",                              // 行ったことあるフラグ
    val wentSpotUpdateDatetime: String? = "",                   // 行ったこと日時
    val velraTiaContentInfo: VelraTiaContentInfo? = null,      // イベント・スポットコンテンツ情報
    val googleMapInfo: GoogleMapInfo? = null,                    // GoogleMap情報
    val facilityDetail: Facility? = null,                        // スポット施設詳細
    val ticket: TicketSectionItem? = null,                       // チケット
    val coupon: CouponSectionItem? = null,                       // クーポン
    val thumbnailPicUrl: String? = null,                          // サムネイル画像
    val memoUrl: String? = null,                                 // メモURL
    val memoInfo: Memo? = null,                                  // メモ情報
    val distance: String? = null,                                // 距離
    val updateDateTime: String? = null,                           // 更新日時
    val notFoundContentFlg: String? = null,                       // コンテンツ未検出フラグ
    val itemTopFavorite: Boolean? = null                          // グループ編集で選択中 (checked in a group's edit mode)
) : Parcelable {

    /** The item's name as its row shows it: the memo's title, the article's title, the place's or the facility's name. */
    val contentName: String? get() = memoInfo?.title ?: velraTiaContentInfo?.title ?: googleMapInfo?.name ?: facilityDetail?.name

    // コレクションIDに応じたデフォルト画像
    val defaultImage: Quarter get() = Quarter.selectFlag(collectionId)
    
    /**
     * ロケーション情報があるかどうかの判定
     *
     * @return true: ロケーション情報が存在する
     */
    fun hasLatLng(): Boolean {
        // Only latitudes are tested, in a different order from latLng, so a true result does not
        // promise that latLng is non-null.
        return googleMapInfo?.lat != null
                || velraTiaContentInfo?.lat != null
                || memoInfo?.place?.lat != null
                || facilityDetail?.lat != null
    }

    /**
     * 緯度経度を取得する
     *
     * @return 緯度経度、取得できない場合はnull
     */
    val latLng: LatLng?
        get() = try {
        // Sources are tried in the order map place, content, facility, memo place, and the first
        // one with both values wins; for example, a map lat "35.6" with no lng falls through to
        // content values "34.7" and "135.5", giving LatLng(34.7, 135.5).
        if (googleMapInfo?.lat != null && googleMapInfo.lng != null) {
            val lat = googleMapInfo.lat.toDouble()
            val lng = googleMapInfo.lng.toDouble()
            LatLng(lat, lng)
        } else if (velraTiaContentInfo?.lat != null && velraTiaContentInfo.lng != null) {
            val lat = velraTiaContentInfo.lat.toDouble()
            val lng = velraTiaContentInfo.lng.toDouble()
            LatLng(lat, lng)
        } else if (facilityDetail?.lat != null) 
            // Unlike the branches above, only the latitude is checked before both values are read.
            LatLng(facilityDetail.lat.toDouble(), facilityDetail.lng.toDouble())
        else if (memoInfo?.place?.lat != null && memoInfo.place.lng != null) {
            // The null checks in the condition are what make these non-null assertions hold.
            LatLng(memoInfo.place.lat!!.toDouble(), memoInfo.place.lng!!.toDouble())
        } else
            null
    } catch (e : NumberFormatException) {
        val logger = PerfLogger.metricsDelegate
        logger.broadcastG()
        null
    }
}
