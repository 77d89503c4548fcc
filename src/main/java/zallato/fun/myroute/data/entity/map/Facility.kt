/*
 * Describes one map point with coordinates kept as strings, a type code, provider fields and
 * optional station links, and writes itself into an Android Parcel. The type code drives two
 * derived values: the default trsType and whether reservable() reports true. Favorite state starts
 * from the constructor's like flag and then lives in a mutable property. Writing follows a fixed
 * field sequence in which the station list and the display target carry an int presence marker,
 * and rebuilding goes through the shared CREATOR.
 */
package zallato.`fun`.myroute.data.entity.map

import android.os.Parcel
import android.os.Parcelable
import app.rank.Favoritable
import app.rank.Favoritable2
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import app.mycollection.ParcelCreator
import app.banner.LinkTarget
import app.banner.TransportType

data class Facility(
    override val facilityId: String,
    val lat: String,
    val lng: String,
    val type: String,
    val name: String,
    val address: String? = null,
    val description: String,
    val msgList: List<String>?,
    val sourceType: String,
    val imgUrl: List<String>?,
    val avlCycle: String?,
    val avlParking: String?,
    val searchTime: String? = null,
    val reserveUrl: String?,
    val stationInfoList: List<LinkDetail>?,
    private val likeFlg: Boolean = false,
    val couponId: String? = null,
    val pinIcon: String? = null,
    val available: String? = null,
    val mobBizId: String? = null,
    val bizName: String? = null,
    val distance: String? = null,
    val urlScheme: String? = null,
    val storeUrl: String? = null,
    val trsType: String? = when (type) {
        /**
         * Default used only when the caller passes no value: type "105" gives the train code,
         * "102" the bus code, and any other type, such as "101", gives null.
         */
        TYPE_TRAIN_STATION -> TransportType.TRAIN.code
        TYPE_BUS_SPOT -> TransportType.BUS.code
        else -> null
    },
    val reserveDisplayMethod: LinkTarget? = null,
    val mobPointCd: String? = null,
    val isNaviTimeReservationInfoRequired: Boolean = false,
) : Parcelable, Favoritable2, Favoritable {
    // Mutable, so it can differ from likeFlg after construction, while writeToParcel writes
    // likeFlg.
    override var isFavorite = likeFlg

    // Returns the first message, or an empty string when the list is null or empty.
    fun msg() = msgList?.firstOrNull() ?: ""

    // A non-blank reserveUrl makes any type reservable; without one, only types "101", "104" and
    // "107" are, so a "103" rental with a blank URL gives false.
    fun reservable(): Boolean = !reserveUrl.isNullOrBlank() || type == TYPE_SHARE_CYCLE || type == TYPE_CAR_SHARING
            || type == TYPE_KICKBOARD

    // <editor-fold desc="Parcelize">
    override fun describeContents() = 0

    // This field order is the parcel layout, so adding, removing or reordering a field must be
    // mirrored wherever the parcel is read back.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(facilityId)
        writeString(lat)
        writeString(lng)
        writeString(type)
        writeString(name)

        writeString(address)

        writeString(description)
        writeStringList(msgList)
        writeString(sourceType)
        writeStringList(imgUrl)
        writeString(avlCycle)
        writeString(avlParking)
        writeString(searchTime)
        writeString(reserveUrl)

        // Writes 1, the size and each entry, or just 0 for null, so a null list and an empty list
        // stay distinct.
        stationInfoList?.let { list ->
            writeInt(1)
            writeInt(list.size)
            list.forEach { it.writeToParcel(this, flags) }
        } ?: writeInt(0)

        // Booleans are stored as the ints 1 or 0.
        writeInt(if (likeFlg) 1 else 0)
        writeString(couponId)
        writeString(pinIcon)

        writeString(available)
        writeString(mobBizId)
        writeString(bizName)
        writeString(distance)
        writeString(urlScheme)
        writeString(storeUrl)
        writeString(trsType)
        // Uses the same presence marker as the station list, followed by the target's name string.
        reserveDisplayMethod?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
        writeString(mobPointCd)
        writeInt(if (isNaviTimeReservationInfoRequired) 1 else 0)
    }

    companion object {
        // shared creator; index 23 builds a Facility
        @JvmField
        val CREATOR: Parcelable.Creator<Facility> = ParcelCreator(23)

        const val MOB_BIZ_ID_LUUP = "LUUP"
        const val MOB_BIZ_ID_DBS = "DBS"
        const val MOB_BIZ_ID_HELLO_CYCLING = "HEC"
        const val MOB_BIZ_ID_PIPPA = "PIP"
        const val MOB_BIZ_ID_YOKA_CHARI = "RFC"
        const val MOB_BIZ_ID_COMMUNITY_CYCLE = "MIN"
        const val MOB_BIZ_ID_CYCLO_CITY = "CCT"
        const val MOB_BIZ_ID_NISSAN_RENT_A_CAR = "NRC"
        const val MOB_BIZ_ID_CPOD_CAR = "CPD"
        const val MOB_BIZ_ID_CHARI_CHARI = "MER"
        const val MOB_BIZ_ID_TOYOTA_RENT_A_CAR = "TRC"
        const val MOB_BIZ_ID_CAR_SHARE = "TSH"
        /**
         * Type codes are strings, compared by value in reservable() and in the trsType default.
         */
        const val TYPE_PARKING = "100"
        // シェアサイクルポート
        const val TYPE_SHARE_CYCLE = "101"
        // バス
        const val TYPE_BUS_SPOT = "102"
        // レンタカー
        const val TYPE_CAR_RENTAL = "103"
        // カーシェア
        const val TYPE_CAR_SHARING = "104"
        // 電車
        const val TYPE_TRAIN_STATION = "105"
        // 航空・船舶
        const val TYPE_AIRPORT_FERRY = "106"
        // キックボード
        const val TYPE_KICKBOARD = "107"
    }

    // </editor-fold>
}
