/*
 * Turns the app's different spot records (MyCollectionInfo entries, memos, facilities, MySpot,
 * dropped pins, DalvoNiaItem and VelraTiaContentInfo) into MapPinItem markers, each holding its
 * source object, a position and a ResPair of an unfocused and a focused drawable. The top-level
 * style functions choose those pairs from string codes. Category ids select pin, color and icon
 * pairs. A facility's mobBizId selects a provider-specific pair, or null so that the caller can
 * fall back. toFacilitySpot chains these choices: facility type first, then provider, then transit
 * code, then defaultStyle. toSpotItem flattens a finished MapPinItem into a MapPinInfo.
 */
package app.map2

import app.banner.TransportType
import app.category.CategoryTag
import app.collection.MyCollectionInfo
import app.rank.Favoritable
import app.route.search.MapPinInfo
import app.spot.SpotCategoryInfo
import com.google.android.gms.maps.model.LatLng
import jp.co.toyota.myroute.R
import lookup.MySpotIconMapper
import lookup.TransitIcon
import `zallato`.`fun`.myroute.data.entity.account.MySpot
import `zallato`.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import `zallato`.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import `zallato`.`fun`.myroute.data.entity.map.Facility
import `zallato`.`fun`.myroute.entity.Memo

/**
 * This is the last fallback in toFacilitySpot, used when no type, provider or transit code
 * produces a pair; it uses the same notset drawables that categoryIconStyle returns for unknown
 * ids.
 */
val defaultStyle = MapPinItem.ResPair(
    R.drawable.ic_map_pin_status_off_coupon_off_category_notset,
    R.drawable.ic_map_pin_status_on_coupon_off_category_notset
)

/**
 * Picks the pin pair by exact string match on categoryId and never returns null: any id not
 * listed, including the empty id that CategoryTag.OTHER produces, gets the nonumbers pair. It
 * matches the same seven ids as categoryColorStyle, so a category with its own pin also has its
 * own color.
 */
fun categoryPinStyle(category: SpotCategoryInfo) = when (category.categoryId) {
    "60510" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_multiple_food,
        R.drawable.ic_map_pin_status_on_coupon_off_category_multiple_food,
    )
    "60520" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_multiple_shopping,
        R.drawable.ic_map_pin_status_on_coupon_off_category_multiple_shopping,
    )
    "60530" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_multiple_play,
        R.drawable.ic_map_pin_status_on_coupon_off_category_multiple_play,
    )
    "60540" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_multiple_watch,
        R.drawable.ic_map_pin_status_on_coupon_off_category_multiple_watch,
    )
    "60580" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_multiple_beauty,
        R.drawable.ic_map_pin_status_on_coupon_off_category_multiple_beauty,
    )
    "61000" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_multiple_asian_games,
        R.drawable.ic_map_pin_status_on_coupon_off_category_multiple_asian_games,
    )
    "61010" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_multiple_asian_para_games,
        R.drawable.ic_map_pin_status_on_coupon_off_category_multiple_asian_para_games,
    )
    else -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_multiple_nonumbers,
        R.drawable.ic_map_pin_status_on_coupon_off_category_multiple_nonumbers,
    )
}

/**
 * Returns a pair of color resources, not drawables. The first value is always light_surface and
 * only the second varies by category, with light_primary_500 for any id not listed.
 */
fun categoryColorStyle(category: SpotCategoryInfo) = when (category.categoryId) {
    "60510" -> MapPinItem.ResPair(R.color.light_surface, R.color.light_spot_food)
    "60520" -> MapPinItem.ResPair(R.color.light_surface, R.color.light_spot_shopping)
    "60530" -> MapPinItem.ResPair(R.color.light_surface, R.color.light_spot_park)
    "60540" -> MapPinItem.ResPair(R.color.light_surface, R.color.light_spot_odekake_facility)
    "60580" -> MapPinItem.ResPair(R.color.light_surface, R.color.light_spot_beauty)
    "61000" -> MapPinItem.ResPair(R.color.light_surface, R.color.light_spot_asian_games)
    "61010" -> MapPinItem.ResPair(R.color.light_surface, R.color.light_spot_asian_para_games)
    else -> MapPinItem.ResPair(R.color.light_surface, R.color.light_primary_500)
}

/**
 * Covers nine ids, two more than categoryPinStyle. For example, "60550" gets the wanttogo icon
 * here but falls to the else branch of the pin and color functions, so in toVelraTia it pairs the
 * nonumbers pin with light_primary_500.
 */
fun categoryIconStyle(category: SpotCategoryInfo) = when (category.categoryId) {
    "60510" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_eat,
        R.drawable.ic_map_pin_status_on_coupon_off_category_eat,
    )
    "60520" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_shopping,
        R.drawable.ic_map_pin_status_on_coupon_off_category_shopping,
    )
    "60530" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_play,
        R.drawable.ic_map_pin_status_on_coupon_off_category_play,
    )
    "60540" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_watch,
        R.drawable.ic_map_pin_status_on_coupon_off_category_watch,
    )
    "60550" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_wanttogo,
        R.drawable.ic_map_pin_status_on_coupon_off_category_wanttogo,
    )
    "60560" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_memo,
        R.drawable.ic_map_pin_status_on_coupon_off_category_memo,
    )
    "60580" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_beauty,
        R.drawable.ic_map_pin_status_on_coupon_off_category_beauty,
    )
    "61000" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_asian_games,
        R.drawable.ic_map_pin_status_on_coupon_off_category_asian_games,
    )
    "61010" -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_asian_para_games,
        R.drawable.ic_map_pin_status_on_coupon_off_category_asian_para_games,
    )
    else -> MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_notset,
        R.drawable.ic_map_pin_status_on_coupon_off_category_notset,
    )
}

/**
 * Matches on mobBizId, which is a different field from the type and pinIcon that toFacilitySpot
 * checks. Returning null rather than a default lets each caller supply its own fallback for
 * unlisted providers. MIN and CCT share the sharecycle pair, and RFC, TRC and TSH share the same
 * pair of literal integers.
 */
fun facilityPinStyle(facility: Facility): MapPinItem.ResPair? = when (facility.mobBizId) {
    "LUUP" -> {
        MapPinItem.ResPair(
            R.drawable.luup_marker_off,
            R.drawable.luup_marker_focus
        )
    }
    "PIP" -> {
        MapPinItem.ResPair(
            R.drawable.pip_marker_off,
            R.drawable.pip_marker_focus
        )
    }
    "NRC" -> {
        MapPinItem.ResPair(
            R.drawable.nrc_marker_off,
            R.drawable.nrc_marker_focus
        )
    }
    "MIN" -> {
        MapPinItem.ResPair(
            R.drawable.ic_map_pin_status_off_coupon_off_category_sharecycle,
            R.drawable.ic_map_pin_status_on_coupon_off_category_sharecycle
        )
    }
    "RFC" -> {
        MapPinItem.ResPair(
            2131165610,
            2131165655
        )
    }
    "CCT" -> {
        MapPinItem.ResPair(
            R.drawable.ic_map_pin_status_off_coupon_off_category_sharecycle,
            R.drawable.ic_map_pin_status_on_coupon_off_category_sharecycle
        )
    }
    "TRC" -> {
        MapPinItem.ResPair(
            2131165610,
            2131165655
        )
    }
    "TSH" -> {
        MapPinItem.ResPair(
            2131165610,
            2131165655
        )
    }
    "CPD" -> {
        MapPinItem.ResPair(
            R.drawable.cpd_marker_off,
            R.drawable.cpd_marker_focus
        )
    }
    else -> null
}

/**
 * Maps a CategoryTag onto the ids the style functions understand; the second field is always
 * empty. FEATURE and WATCH both become "60540", and OTHER and UNKNOWN get an empty id, which every
 * style function sends to its else branch. The when has no else, so a new CategoryTag value will
 * not compile until it is mapped here.
 */
fun CategoryTag.toSpotCategory(): SpotCategoryInfo = when (this) {
    CategoryTag.FEATURE -> SpotCategoryInfo("60540", "")
    CategoryTag.WATCH -> SpotCategoryInfo("60540", "")
    CategoryTag.PLAY -> SpotCategoryInfo("60530", "")
    CategoryTag.EAT -> SpotCategoryInfo("60510", "")
    CategoryTag.SHOPPING -> SpotCategoryInfo("60520", "")
    CategoryTag.BEAUTY -> SpotCategoryInfo("60580", "")
    CategoryTag.OTHER, CategoryTag.UNKNOWN -> SpotCategoryInfo("", "")
}

/**
 * Prefers content info, then facility detail, then Google Maps info, then the memo, and returns
 * null when none is set or latLng is null. Every pin built here gets the group pair, whatever its
 * payload type.
 */
fun MyCollectionInfo.toMapSpot(): MapPinItem? {
    val item = velraTiaContentInfo ?: facilityDetail ?: googleMapInfo ?: memoInfo
    (item as? Favoritable)?.isFavorite = favoriteFlg
    // Reading latLng into a local lets the null check smart-cast it for the constructor.
    val pos = latLng
    return if (item != null && pos != null) MapPinItem(
        item,
        pos,
        MapPinItem.ResPair(
            R.drawable.ic_map_pin_status_off_coupon_off_category_group,
            R.drawable.ic_map_pin_status_on_coupon_off_category_group,
        )
    ) else null
}

/**
 * Builds MapPinInfo by position. The unfocused and focused drawables become separate arguments,
 * and the section data, related content, related memo and categoryId are passed through, so any
 * reordering of MapPinInfo's parameters must be matched here.
 */
fun MapPinItem.toSpotItem(): MapPinInfo = MapPinInfo(
    pos,
    itemRes.small,
    itemRes.focus,
    data,
    sectionData,
    relatedVelraTiaContent,
    relatedMemo,
    categoryId,
)

/**
 * Uses the same selection as toMapSpot except that memoInfo is skipped, so an entry holding only a
 * memo yields null. Each pin built here gets the wanttogo pair and the given distance.
 */
fun MyCollectionInfo.toWantToGoSpot(distance: Double?): MapPinItem? {
    val item = velraTiaContentInfo ?: facilityDetail ?: googleMapInfo
    (item as? Favoritable)?.isFavorite = favoriteFlg
    val pos = latLng
    return if (item != null && pos != null) MapPinItem(
        item,
        pos,
        MapPinItem.ResPair(
            R.drawable.ic_map_pin_status_off_coupon_off_category_wanttogo,
            R.drawable.ic_map_pin_status_on_coupon_off_category_wanttogo,
        ),
        distance = distance,
    ) else null
}

/**
 * Both slots use the same selected drawable, so a dropped pin looks the same whether focused or
 * not.
 */
fun DropPin.toSelectedSpot(): MapPinItem = MapPinItem(
    this,
    pos,
    MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_on_coupon_off_category_selected,
        R.drawable.ic_map_pin_status_on_coupon_off_category_selected,
    )
)

fun MySpot.toMySpot(): MapPinItem {
    val iconMapper = MySpotIconMapper.forCategory(category)
    return MapPinItem(
        this,
        LatLng(lat.toDouble(), lng.toDouble()),
        MapPinItem.ResPair(
            small = iconMapper.offIconResId() ?: 0,
            focus = iconMapper.onIconResId() ?: 0,
        ),
    )
}

/**
 * No ResPair is passed, so the pin uses MapPinItem's default style. location must be non-null: if
 * it is null, !! throws a NullPointerException instead of skipping the item.
 */
fun DalvoNiaItem.toDalvoNia(): MapPinItem = MapPinItem(
    this,
    location!!.let { LatLng(it.latitude.toDouble(), it.longitude.toDouble()) }
)

/**
 * Both place and place.latLng must be non-null, because either one being null throws at !!. Memos
 * get the memo pair and carry the given distance.
 */
fun Memo.toMemoSpot(distance: Double?): MapPinItem = MapPinItem(
    this,
    place!!.latLng!!,
    MapPinItem.ResPair(
        R.drawable.ic_map_pin_status_off_coupon_off_category_memo,
        R.drawable.ic_map_pin_status_on_coupon_off_category_memo,
    ),
    distance = distance,
)

/**
 * Resolves the pair in up to four stages: facility type, then (for some types) pinIcon or
 * facilityPinStyle, then the TransitIcon lookup by trsType, then defaultStyle. For example, type
 * "103" with mobBizId "PIP" gets the pip marker, while type "103" with an unlisted mobBizId gets
 * the carrental pair.
 */
fun Facility.toFacilitySpot(): MapPinItem {
    val pos = LatLng(lat.toDouble(), lng.toDouble())
    // Every listed type yields a non-null pair, because each inner when or facilityPinStyle call
    // has a ?: fallback or a non-null else. Only an unlisted type reaches the TransitIcon step.
    val res = when (type) {
        "100" -> MapPinItem.ResPair(
            R.drawable.ic_map_pin_status_off_coupon_off_category_perking,
            R.drawable.ic_map_pin_status_on_coupon_off_category_perking,
        )
        "101" -> when (pinIcon) {
            "DBS" -> MapPinItem.ResPair(2131165581, 2131165626)
            "HEC" -> MapPinItem.ResPair(2131165586, 2131165630)
            "MER" -> MapPinItem.ResPair(2131165578, 2131165623)
            "LUUP" -> MapPinItem.ResPair(R.drawable.luup_marker_off, R.drawable.luup_marker_focus)
            else -> null
        } ?: MapPinItem.ResPair(
            R.drawable.ic_map_pin_status_off_coupon_off_category_sharecycle,
            R.drawable.ic_map_pin_status_on_coupon_off_category_sharecycle,
        )
        "102" -> MapPinItem.ResPair(
            R.drawable.ic_map_pin_status_off_coupon_off_category_busspot,
            R.drawable.ic_map_pin_status_on_coupon_off_category_busspot,
        )
        "103" -> facilityPinStyle(this) ?: MapPinItem.ResPair(
            R.drawable.ic_map_pin_status_off_coupon_off_category_carrental,
            R.drawable.ic_map_pin_status_on_coupon_off_category_carrental,
        )
        "104" -> facilityPinStyle(this) ?: MapPinItem.ResPair(
            R.drawable.ic_map_pin_status_off_coupon_off_category_carsharing,
            R.drawable.ic_map_pin_status_on_coupon_off_category_carsharing,
        )
        "105" -> MapPinItem.ResPair(
            R.drawable.ic_map_pin_status_off_coupon_off_category_train,
            R.drawable.ic_map_pin_status_on_coupon_off_category_train,
        )
        "106" -> when (stationInfoList?.firstOrNull()?.trsType) {
            // Only the first station's trsType is checked. A null or empty stationInfoList, or any
            // other transport type, gives the notset pair.
            TransportType.SHIP -> MapPinItem.ResPair(
                R.drawable.ic_map_pin_status_off_coupon_off_category_ship,
                R.drawable.ic_map_pin_status_on_coupon_off_category_ship,
            )
            TransportType.AIRPLANE -> MapPinItem.ResPair(
                R.drawable.ic_map_pin_status_off_coupon_off_category_airport,
                R.drawable.ic_map_pin_status_on_coupon_off_category_airport,
            )
            else -> MapPinItem.ResPair(
                R.drawable.ic_map_pin_status_off_coupon_off_category_notset,
                R.drawable.ic_map_pin_status_on_coupon_off_category_notset,
            )
        }
        "107" -> facilityPinStyle(this) ?: MapPinItem.ResPair(
            R.drawable.ic_map_pin_status_off_coupon_off_category_kickboard,
            R.drawable.ic_map_pin_status_on_coupon_off_category_kickboard,
        )
        else -> null
    } ?: TransitIcon.codeMap.getOrDefault(trsType, TransitIcon.UNKNOWN).let {
                // A code missing from codeMap becomes UNKNOWN through getOrDefault, and a code
                // mapped to UNKNOWN is treated the same way; both fall through to defaultStyle.
                if (it != TransitIcon.UNKNOWN) {
                    MapPinItem.ResPair(it.smallRes(), it.focusRes())
                } else {
                    null
                }
            } ?: defaultStyle
    // Any non-empty couponId marks the pin as having a coupon; a null or empty one means no
    // coupon.
    val hasCoupon = !couponId.isNullOrEmpty()
    return MapPinItem(
        this,
        pos, res,
        hasCoupon = hasCoupon,
    )
}

fun VelraTiaContentInfo.toVelraTia(category: SpotCategoryInfo, distance: Int?): MapPinItem? {
    val lat = this.lat?.toDoubleOrNull()
    val lng = this.lng?.toDoubleOrNull()
    val position = if (lat != null && lng != null) LatLng(lat, lng) else null
    return position?.let {
        MapPinItem(
            this,
            it,
            categoryIconStyle(category), categoryPinStyle(category), categoryColorStyle(category),
            categoryId = category.categoryId,
            distance = distance?.toDouble(),
        )
    }
}
