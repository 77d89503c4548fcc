/*
 * Builds the model of one map pin from a single data object of any Favoritable2 kind, together
 * with its position, icon ids, section data and related content and memos. Each display field is a
 * property initializer that branches on the concrete type of data once, at construction. Kinds
 * that a branch does not list fall back to an empty string or null. Only favorite is mutable, and
 * the getters at the end read fields again on every access, so they follow favorite's current
 * value.
 */
package app.route.search

import androidx.annotation.DrawableRes
import app.banner.SectionManageInfoList
import app.content.ImageUtils
import app.map2.DropPin
import app.model.Article
import app.rank.Favoritable
import app.rank.Favoritable2
import app.rank.SpotPlace
import app.spot.NearestSpotInfo
import app.spot.PoiSearch
import app.ui7.AppContextHolder
import com.google.android.gms.maps.model.LatLng
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import lookup.TransitIcon
import lookup.ValueLookup
import myroute.data.GoogleMapInfo
import ticket.PortInfo

/**
 * As a data class, equals, hashCode and copy use only the constructor parameters. Two pins with
 * the same data therefore compare equal even after one's favorite has changed, and copy re-derives
 * favorite from data. A new data type needs a branch in each when below, or it gets the else
 * value. For VelraTiaContentInfo, name and address fall back to each other: title "" with address
 * "A" gives "A" for both. name, address and facilityName can be null because branches such as
 * data.spot?.name are nullable; only description is coalesced to "".
 */
data class MapPinInfo(
    val latLng: LatLng,
    @DrawableRes val iconResId: Int,
    @DrawableRes val selectedIconResId: Int,
    val data: Favoritable2,
    val sectionData: SectionManageInfoList?,
    val relatedVelraTiaContent: List<VelraTiaContentInfo>,
    val relatedMemo: List<Memo>,
    /** 公式スポット名称に取得できている場合に、その公式スポットのカテゴリー ID */
    val categoryId: String? = null,
) {
    /** 施設名称 */
    val name = when (data) {
        // データモデル追加時は、ここに分岐の追加が必要です
        is Facility -> data.name
        is VelraTiaContentInfo -> data.title?.takeIf { it.isNotEmpty() } ?: data.address
        is DropPin -> data.address
        is SpotPlace -> data.name
        is MySpot -> data.label
        is NearestSpotInfo -> data.name
        is PoiSearch -> data.name
        is GoogleMapInfo -> data.name
        is Memo -> data.title
        is Article -> data.spot?.name
        is PlaceInfo -> data.name
        is PortInfo -> data.name
        is DalvoNiaItem -> data.name
        is SearchResult.PlaceResult -> data.name
        else -> ""
    }

    /** 住所 */
    val address = when (data) {
        // データモデル追加時は、ここに分岐の追加が必要です
        is Facility -> data.address
        is VelraTiaContentInfo -> data.address?.takeIf { it.isNotEmpty() } ?: data.title
        is DropPin -> data.address
        is SpotPlace -> data.address
        is NearestSpotInfo -> data.address
        is PoiSearch -> data.address
        is GoogleMapInfo -> data.formattedAddress
        is Article -> data.header.address
        is Memo -> data.place?.address
        is PlaceInfo -> data.address
        is PortInfo -> data.address
        is DalvoNiaItem -> data.address
        else -> ""
    }

    /** 詳細/本文 */
    val description = when (data) {
        // データモデル追加時は、ここに分岐の追加が必要です
        is Facility -> data.description
        is VelraTiaContentInfo -> data.bodyText
        is GoogleMapInfo -> data.formattedAddress
        is Memo -> data.notes
        is Article -> data.title
        is PlaceInfo -> data.name
        is DalvoNiaItem -> data.address
        else -> ""
    } ?: ""

    /** 詳細が空のケースのテキスト */
    val emptyMessageResId = if (data is Memo) {
        // Memo pins use a memo-specific empty text, and hasContent is true for every Memo, even
        // when its notes are null and description is therefore "".
        R.string.memo_detail_no_note
    } else {
        R.string.map_search_bottom_sheet_content_empty
    }

    /** 詳細がある場合は true を返します、ない場合は false を返します */
    val hasContent = when (data) {
        // データモデル追加時は、ここに分岐の追加が必要です
        is Facility -> description.isNotEmpty()
        is VelraTiaContentInfo -> description.isNotEmpty()
        is GoogleMapInfo -> description.isNotEmpty()
        is Memo -> true
        is Article -> description.isNotEmpty()
        is PlaceInfo -> description.isNotEmpty()
        is DalvoNiaItem -> description.isNotEmpty()
        else -> false
    }

    /** ロゴの出典ラベル */
    val sourceType = when (data) {
        // データモデル追加時は、ここに分岐の追加が必要です
        is Facility -> {
            // Only Facility, VelraTiaContentInfo, Article and Memo supply a source label; every
            // other kind gets "".
            data.sourceType
        }

        is VelraTiaContentInfo -> {
            data.sourceName
        }

        is Article -> {
            data.sourceName
        }

        is Memo -> {
            // This reads a string resource through AppContextHolder during construction, so
            // building a Memo pin needs that holder to return a context.
            AppContextHolder.getContext().getString(R.string.map_search_bottom_sheet_memo)
                ?: "おでかけメモ"
        }

        else -> ""
    }

    /** 施設名 */
    val facilityName = when (data) {
        // データモデル追加時は、ここに分岐の追加が必要です
        is Memo -> data.facilityName
        is Facility -> data.name
        is VelraTiaContentInfo -> data.facilityName?.takeIf { it.isNotEmpty() } ?: data.address
        is DropPin -> data.address
        is SpotPlace -> data.name
        is MySpot -> data.label
        is NearestSpotInfo -> data.name
        is PoiSearch -> data.name
        is GoogleMapInfo -> data.name
        is Article -> data.spot?.name
        is PlaceInfo -> data.name
        is PortInfo -> data.name
        is DalvoNiaItem -> data.name
        is SearchResult.PlaceResult -> data.name
        else -> ""
    }

    /** 営業時間 */
    val businessHours = when (data) {
        // データモデル追加時は、ここに分岐の追加が必要です
        is Facility -> data.msg()
        else -> null
    }

    /** 画像URL */
    val imageUrl = when (data) {
        // データモデル追加時は、ここに分岐の追加が必要です
        is Facility -> data.imgUrl?.firstOrNull()
        is VelraTiaContentInfo -> data.picUrl1
        is GoogleMapInfo -> data.photoUrl
        is Memo -> data.imageLinks?.firstOrNull()

        // 先頭画像のURLを入れる
        is Article -> data.imageList.firstOrNull()?.imgUrl
        else -> null
    }

    /** スポットID */
    val facilityId = when (data) {
        // データモデル追加時は、ここに分岐の追加が必要です
        is Facility -> data.facilityId
        is SearchResult.PlaceResult -> data.mobPointCd ?: ""
        is PoiSearch -> data.mobPointCd
        else -> ""
    }

    /** Place ID */
    val placeId = when (data) {
        is VelraTiaContentInfo -> data.placeId
        is GoogleMapInfo -> data.placeId
        is PlaceInfo -> data.placeId
        is Memo -> data.place?.placeId
        is Article -> data.spot?.placeId
        is SearchResult.PlaceResult -> data.placeId
        else -> null
    }

    /** マーカーアイコン */
    val markerIconResId = when (data) {
        // データモデル追加時は、ここに分岐の追加が必要です
        is Facility -> when (val code = data.trsType) {
            // When trsType is null, the facility's type code picks the icon. Code "106" uses the
            // first station's transit code, so a missing list or an unmapped code gives
            // TransitIcon.UNKNOWN. A type that is not listed gives null, which ends as
            // R.drawable.ic_marker_default. A non-null trsType is looked up directly in codeMap
            // and also defaults to UNKNOWN. Icons for VelraTiaContentInfo and GoogleMapInfo come
            // from their myRouteTag, with null treated as an empty tag.
            null -> when (data.type) {
                "100" ->
                    TransitIcon.I_ROAD

                "101" ->
                    TransitIcon.CYCLE_SHARE

                "103" ->
                    TransitIcon.CAR_RENTAL

                "104" ->
                    TransitIcon.CAR_SHARING

                "106" ->
                    data.stationInfoList?.firstOrNull()?.trsType?.code
                        ?.let { TransitIcon.codeMap.getOrDefault(it, TransitIcon.UNKNOWN) }
                        ?: TransitIcon.UNKNOWN

                else ->
                    null
            }

            else -> TransitIcon.codeMap.getOrDefault(code, TransitIcon.UNKNOWN)
        }?.iconResId

        is VelraTiaContentInfo -> ImageUtils.getSpotImageResId(data.myRouteTag.orEmpty())

        is GoogleMapInfo -> ImageUtils.getSpotImageResId(data.myRouteTag.orEmpty())

        is NearestSpotInfo -> ValueLookup.resolve(data.trsType).iconResId

        is PoiSearch -> ValueLookup.resolve(data.trsType).iconResId

        else -> null
    } ?: R.drawable.ic_marker_default


    /** お気に入り状態 */
    var favorite = when (data) {
        // データモデル追加時は、ここに分岐の追加が必要です
        is Favoritable -> data.isFavorite
        else -> false
    }

    /**
     * PoiSearch contributes the code of its trsType, while Facility and SearchResult.PlaceResult
     * pass theirs on unchanged; every other kind yields null.
     */
    val trsType = when (data) {
        is Facility -> data.trsType
        is SearchResult.PlaceResult -> data.trsType
        is PoiSearch -> data.trsType.code
        else -> null
    }

    /** 施設種別 */
    val trsFacilityType = when (data) {
        is Facility -> data.type
        is SearchResult.PlaceResult -> data.trsFacilityType
        is PoiSearch -> data.trsFacilityType
        else -> null
    }

    /** The names that the bottom sheet's header rows bind (ServiceInfoBinding, TextAreaBinding). */
    val catchphrase get() = description
    /**
     * Unlike the fields above, tel is recomputed from data on each access.
     */
    val tel get() = when (data) {
        is VelraTiaContentInfo -> data.tel
        is PlaceInfo -> data.tel
        else -> null
    }
    /**
     * Reads favorite at call time, so any change to favorite shows here.
     */
    val bookmarkFlg get() = favorite
    val routeAddress get() = address
    val descriptionVisible get() = hasContent
    /**
     * title returns the source label, not the place name, while alternativeName and routeAddress
     * both return address.
     */
    val title get() = sourceType
    val alternativeName get() = address
    val descriptionResId get() = emptyMessageResId
}
