/*
 * Holds the values for one section, from its identity, display period and layout number to the
 * lists of items it can show, ad slots, a position and banner data, and it can be written to an
 * Android Parcel. writeToParcel writes the fields in a fixed order. CREATOR reads them back, so
 * the writer and that creator must stay in step field by field. equals and hashCode both use the
 * same full set of constructor properties. bannerInfoList is derived on demand from
 * prefectureBannerList and is not stored, written or compared.
 */
package app.banner

import ads2.AdMobData
import android.os.Parcel
import android.os.Parcelable
import app.collection.MyCollectionInfo
import com.google.android.gms.maps.model.LatLng
import app.facility.ui.ListMode
import zallato.`fun`.myroute.data.entity.ad.OfficialAdJsonModel
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.common.Mobility
import app.spot.SpotCategoryInfo
import ticket.PurchasedTicketInfo

/**
 * layoutPattern is the only property without a default, so every caller must pass it, even as
 * null. The var properties can change after construction, and their current values are the ones
 * written, compared and hashed.
 */
data class SectionManageInfoList(
    val sectionId: String = "",
    val sectionName: String? = null,
    val sectionType: String? = "",
    val layoutPattern: Int?,
    val dispStartDate: String? = "",
    val dispEndDate: String? = "",
    val personalizeWebViewInfo: List<PersonalizeWebViewInfo?> = emptyList(),
    var velraTiaContentInfo: List<VelraTiaContentInfo?> = emptyList(),
    var rightButtonVisible: Boolean = false,
    var rightButtonTextType: ListMode = ListMode.NOT_DATA,
    val channels: List<Channel?> = emptyList(),
    val ticketList: List<TicketSectionItem?> = emptyList(),
    val channelsTabVisible: Boolean = false,
    val channelsNameList: List<String?>? = emptyList(),
    val mobilities: List<Mobility> = emptyList(),
    val couponList: List<CouponSectionItem?> = emptyList(),
    val purchaseHistoryTicket: List<PurchasedTicketInfo?> = emptyList(),
    val myCollectionInfoList: List<MyCollectionInfo?> = emptyList(),
    val selectedFeatureInfo: SelectedFeatureInfo? = null,
    val campaignList: List<Campaign?> = emptyList(),
    val userReferenceHistory: List<BrowseTicketHistory?> = emptyList(),
    val isAdmob: Boolean = false,
    var adMobData: AdMobData? = null,
    var officialAdLeftAds: OfficialAdJsonModel.OfficialAdItem? = null,
    var officialAdRightAds: OfficialAdJsonModel.OfficialAdItem? = null,
    var latLng: LatLng? = null,
    val isWalkThrough: Boolean = false,
    var spotCategoryInfoList: List<SpotCategoryInfo> = emptyList(),
    val nearMissAndShelterInfoList: List<NearMissAndShelterInfo> = emptyList(),
    val prefectureBannerList: List<PrefectureBannerInfo> = emptyList(),
    val areaBannerList: List<AreaBanner> = emptyList(),
) : Parcelable {

    /**
     * バナーエリアのリスト
     */
    val bannerInfoList: List<BannerInfo?>
        get() {
            // Follows the first prefecture banner to its first area and copies that area's
            // bannerList with toList. A missing step at any level gives an empty list, for example
            // when prefectureBannerList is empty or the first area has no bannerList.
            return prefectureBannerList.firstOrNull()?.areaList?.firstOrNull()?.bannerList?.toList()
                ?: emptyList()
        }

    // Android looks up a static CREATOR field on Parcelable classes to rebuild instances from a
    // Parcel.
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SectionManageInfoList> = OutingSectionInfoCreator()
    }

    // Every write here is positional, so adding, removing or reordering a field must be mirrored
    // in the same place in the reading code. Otherwise every later field is read from the wrong
    // offset. latLng goes through writeParcelable, which handles null itself, so it has no
    // presence flag of its own.
    override fun writeToParcel(dest: Parcel, flags: Int) {

        //----------------------------------------------------------
        // 基本情報
        //----------------------------------------------------------
        dest.writeString(sectionId)
        // Parcel.writeString accepts null, so the nullable strings need no separate flag.
        dest.writeString(sectionName)
        dest.writeString(sectionType)
        // An Int cannot be written as null, so a presence flag comes first. null is written as 0,
        // and 3 is written as 1 followed by 3.
        if (layoutPattern == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(layoutPattern)
        }
        dest.writeString(dispStartDate)
        dest.writeString(dispEndDate)

        //----------------------------------------------------------
        // パーソナライズWebView情報
        //----------------------------------------------------------
        dest.writeInt(personalizeWebViewInfo.size)
        // Nullable elements are written as a 0/1 flag followed by the element's own data when it
        // is 1. For example, a list of [a, null] becomes 2, then 1 and a's fields, then 0. The
        // same pattern repeats for each list of nullable items below.
        for (info in personalizeWebViewInfo) {
            if (info == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                info.writeToParcel(dest, flags)
            }
        }

        //----------------------------------------------------------
        // イベントスポットコンテンツ情報
        //----------------------------------------------------------
        dest.writeInt(velraTiaContentInfo.size)
        for (info in velraTiaContentInfo) {
            if (info == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                info.writeToParcel(dest, flags)
            }
        }

        //----------------------------------------------------------
        // その他
        //----------------------------------------------------------
        dest.writeInt(if (rightButtonVisible) 1 else 0)
        // The enum is written by its constant name, so the reading side must map that name back to
        // a ListMode constant.
        dest.writeString(rightButtonTextType.name)
        dest.writeInt(channels.size)
        for (channel in channels) {
            if (channel == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                channel.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(ticketList.size)
        for (ticket in ticketList) {
            if (ticket == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                ticket.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (channelsTabVisible) 1 else 0)
        // channelsNameList may itself be null, and writeStringList covers that with its own length
        // encoding instead of a presence flag.
        dest.writeStringList(channelsNameList)
        dest.writeInt(mobilities.size)
        // mobilities holds non-null elements, so each is written directly after the count, with no
        // flag.
        for (mobility in mobilities) {
            mobility.writeToParcel(dest, flags)
        }
        dest.writeInt(couponList.size)
        for (coupon in couponList) {
            if (coupon == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                coupon.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(purchaseHistoryTicket.size)
        for (purchasedTicket in purchaseHistoryTicket) {
            if (purchasedTicket == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                purchasedTicket.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(myCollectionInfoList.size)
        for (collectionInfo in myCollectionInfoList) {
            if (collectionInfo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                collectionInfo.writeToParcel(dest, flags)
            }
        }
        // selectedFeatureInfo is a val, so the null check smart-casts it directly without a local
        // copy.
        if (selectedFeatureInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedFeatureInfo.writeToParcel(dest, flags)
        }

        //----------------------------------------------------------
        // キャンペーン
        //----------------------------------------------------------
        dest.writeInt(campaignList.size)
        for (campaign in campaignList) {
            if (campaign == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                campaign.writeToParcel(dest, flags)
            }
        }

        //----------------------------------------------------------
        // ユーザーの閲覧履歴
        //----------------------------------------------------------
        dest.writeInt(userReferenceHistory.size)
        for (history in userReferenceHistory) {
            if (history == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                history.writeToParcel(dest, flags)
            }
        }
        //----------------------------------------------------------
        // 広告
        //----------------------------------------------------------
        dest.writeInt(if (isAdmob) 1 else 0)
        // adMobData and the two ad items are var properties, which Kotlin will not smart-cast
        // after a null check. Copying each into a local makes the checked value the same one that
        // is written.
        val adMobData = this.adMobData
        if (adMobData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            adMobData.writeToParcel(dest, flags)
        }
        val officialAdLeftAds = this.officialAdLeftAds
        if (officialAdLeftAds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            officialAdLeftAds.writeToParcel(dest, flags)
        }
        val officialAdRightAds = this.officialAdRightAds
        if (officialAdRightAds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            officialAdRightAds.writeToParcel(dest, flags)
        }

        //----------------------------------------------------------
        // その他
        //----------------------------------------------------------
        dest.writeParcelable(
            latLng, flags
        )
        dest.writeInt(if (isWalkThrough) 1 else 0)
        dest.writeInt(spotCategoryInfoList.size)
        // These four lists hold non-null elements and are written as a count followed by each
        // element with no flags. For example, two spot categories become 2 followed by both
        // categories' data.
        for (spotCategory in spotCategoryInfoList) {
            spotCategory.writeToParcel(dest, flags)
        }
        dest.writeInt(nearMissAndShelterInfoList.size)
        for (nearMissAndShelter in nearMissAndShelterInfoList) {
            nearMissAndShelter.writeToParcel(dest, flags)
        }
        // prefectureBannerList is written in full, which is enough for bannerInfoList to be
        // derived again after reading.
        dest.writeInt(prefectureBannerList.size)
        for (prefectureBanner in prefectureBannerList) {
            prefectureBanner.writeToParcel(dest, flags)
        }
        dest.writeInt(areaBannerList.size)
        for (areaBanner in areaBannerList) {
            areaBanner.writeToParcel(dest, flags)
        }
    }

    // Returns 0 for every instance, so no special contents are flagged for the Parcel.
    override fun describeContents(): Int = 0

    // Equality compares every constructor property in turn and stops at the first difference.
    // Lists compare element by element, so two lists with equal items in the same order count as
    // equal.
    override fun equals(other: Any?): Boolean {
        // this と other とが全く同じインスタンスかどうかをチェックします。
        // true を返す場合は参照 ( アドレス ) も含めて等しい場合のみです。
        if (this === other) return true

        // other に別のクラスが渡されている場合は等しくありません。
        if (other !is SectionManageInfoList) return false

        // sectionId is non-null, while the following strings and layoutPattern may be null. The !=
        // operator treats two nulls as equal and a null against a value as different.
        if (sectionId != other.sectionId) return false
        if (sectionName != other.sectionName) return false
        if (sectionType != other.sectionType) return false
        if (layoutPattern != other.layoutPattern) return false
        if (dispStartDate != other.dispStartDate) return false
        if (dispEndDate != other.dispEndDate) return false

        if (personalizeWebViewInfo != other.personalizeWebViewInfo) return false
        if (velraTiaContentInfo != other.velraTiaContentInfo) return false
        if (rightButtonVisible != other.rightButtonVisible) return false
        if (rightButtonTextType != other.rightButtonTextType) return false
        if (channels != other.channels) return false
        if (ticketList != other.ticketList) return false
        if (channelsTabVisible != other.channelsTabVisible) return false
        if (channelsNameList != other.channelsNameList) return false
        if (mobilities != other.mobilities) return false
        if (couponList != other.couponList) return false
        if (purchaseHistoryTicket != other.purchaseHistoryTicket) return false
        if (myCollectionInfoList != other.myCollectionInfoList) return false
        if (selectedFeatureInfo != other.selectedFeatureInfo) return false
        if (campaignList != other.campaignList) return false
        if (userReferenceHistory != other.userReferenceHistory) return false
        if (isAdmob != other.isAdmob) return false
        if (adMobData != other.adMobData) return false
        if (officialAdLeftAds != other.officialAdLeftAds) return false
        if (officialAdRightAds != other.officialAdRightAds) return false
        if (latLng != other.latLng) return false
        if (isWalkThrough != other.isWalkThrough) return false
        if (spotCategoryInfoList != other.spotCategoryInfoList) return false
        if (nearMissAndShelterInfoList != other.nearMissAndShelterInfoList) return false
        if (prefectureBannerList != other.prefectureBannerList) return false
        if (areaBannerList != other.areaBannerList) return false
        return true
    }

    // Uses the same properties as equals, so equal instances get equal hashes. Any change to a var
    // property changes the hash, so an instance should not be mutated while it is a key in a
    // hashed collection.
    override fun hashCode(): Int {
        // sectionId is non-null, so its hash seeds the result. Each later step multiplies by 31
        // and adds the next hash, and Int overflow wraps silently.
        var result = sectionId.hashCode()
        // A null here adds 0. For example, with a null sectionName the result becomes 31 times the
        // sectionId hash.
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (sectionType?.hashCode() ?: 0)
        result = 31 * result + (layoutPattern?.hashCode() ?: 0)
        result = 31 * result + (dispStartDate?.hashCode() ?: 0)
        result = 31 * result + (dispEndDate?.hashCode() ?: 0)

        result = 31 * result + personalizeWebViewInfo.hashCode()
        result = 31 * result + velraTiaContentInfo.hashCode()
        result = 31 * result + rightButtonVisible.hashCode()
        result = 31 * result + rightButtonTextType.hashCode()

        result = 31 * result + channels.hashCode()
        result = 31 * result + ticketList.hashCode()
        result = 31 * result + channelsTabVisible.hashCode()
        result = 31 * result + channelsNameList.hashCode()
        result = 31 * result + mobilities.hashCode()
        result = 31 * result + couponList.hashCode()
        result = 31 * result + purchaseHistoryTicket.hashCode()
        result = 31 * result + myCollectionInfoList.hashCode()
        // selectedFeatureInfo is nullable, and Kotlin resolves hashCode() on a nullable receiver
        // to the Any? extension, which returns 0 for null instead of throwing. The same applies to
        // channelsNameList, the ad fields and latLng.
        result = 31 * result + selectedFeatureInfo.hashCode()
        result = 31 * result + campaignList.hashCode()
        result = 31 * result + userReferenceHistory.hashCode()
        result = 31 * result + isAdmob.hashCode()
        result = 31 * result + adMobData.hashCode()
        result = 31 * result + officialAdLeftAds.hashCode()
        result = 31 * result + officialAdRightAds.hashCode()
        // latLng's hash is 0 when it is null, which matches how equals treats two null positions
        // as equal.
        result = 31 * result + latLng.hashCode()
        result = 31 * result + isWalkThrough.hashCode()
        result = 31 * result + spotCategoryInfoList.hashCode()
        result = 31 * result + nearMissAndShelterInfoList.hashCode()
        // Only the stored lists are hashed, and bannerInfoList is left out because it is derived
        // from prefectureBannerList.
        result = 31 * result + prefectureBannerList.hashCode()
        result = 31 * result + areaBannerList.hashCode()

        return result
    }
}
