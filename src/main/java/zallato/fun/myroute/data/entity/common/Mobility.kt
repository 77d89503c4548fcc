/*
 * Holds one mobility entry's display, reservation, app-launch and store-link details as an
 * immutable value that can travel in Android parcels. Every property has a default, so an instance
 * can be built from any subset of fields, and the nullable ones keep absent values apart from
 * empty strings.
 */
package zallato.`fun`.myroute.data.entity.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.banner.DescriptionInfo2
import app.banner.LinkTarget
import app.rank.AdMobDataContract

/**
 * The plugin generates the parcel writing and the CREATOR from the constructor properties, so
 * every property type, the list elements included, must be one that Parcelize supports.
 */
@Parcelize
data class Mobility(
    val areaCode: String = "",
    val bizCompanyCd: String = "",
    val bizNum: String = "",
    val bizName: String = "",
    val bizGroupName: String = "",
    val thumbnailImgUrl: String = "",
    val description: String = "",
    val reserveDisplayMethod: LinkTarget? = null,
    val reserveBtnText: String = "",
    val reserveUrl: String = "",
    val mobPointCd: String? = null,
    val mobilityGuideText: String = "",
    val mobilityGuideUrl: String = "",
    val trsType: String = "",
    val urlScheme: String = "",
    val storeUrl: String = "",
    val notes: String = "",
    val subCategoryCode: Int = 0,
    val urlSchemeAndroid: String? = null,
    val storeUrlAndroid: String? = null,
    val descriptionInfos: List<DescriptionInfo2>? = null,
    val isTopSection: Boolean = false,
    val lat: String? = null,
    val lng: String? = null,
) : Parcelable, AdMobDataContract
