/*
 * Rebuilds a SectionManageInfoList from a Parcel by reading every constructor argument in one
 * expression, strictly in argument order. Three encodings recur: a nullable value behind an int
 * presence flag, a list as a count followed by flagged elements, and a list as a count followed by
 * bare elements. A mismatch with the writer's sequence shifts every later read, so fields must be
 * added or reordered on both sides together.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import zallato.`fun`.myroute.data.entity.ad.OfficialAdJsonModel
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.common.Mobility

import ads2.AdMobData
import app.collection.MyCollectionInfo
import app.facility.ui.ListMode
import app.spot.SpotCategoryInfo
import ticket.PurchasedTicketInfo
import kotlinx.parcelize.parcelableCreator

class OutingSectionInfoCreator : Parcelable.Creator<SectionManageInfoList> {
    // Nullable values and elements are preceded by a presence flag (0 means null)
    override fun createFromParcel(parcel: Parcel): SectionManageInfoList {
        // The first string is forced non-null, so a null there throws. The fourth argument is a
        // flagged int: 0 yields null, while 1 then 7 yields 7.
        return SectionManageInfoList(parcel.readString()!!, parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) {
            null
        } else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt().let { count ->
            ArrayList<PersonalizeWebViewInfo?>(count).apply {
                // For count 3 and element flags 1, 0, 1 the result is [item, null, item], and only
                // the first and third elements consume payload.
                repeat(count) {
                    add(if (parcel.readInt() == 0) {
                        null
                    } else PersonalizeWebViewInfo.CREATOR.createFromParcel(parcel))
                }
            }
        }, parcel.readInt().let { count ->
            ArrayList<VelraTiaContentInfo?>(count).apply {
                // parcelableCreator fetches the CREATOR generated for the type, and elements
                // decode the same way as above.
                repeat(count) {
                    add(if (parcel.readInt() == 0) {
                        null
                    } else parcelableCreator<VelraTiaContentInfo>().createFromParcel(parcel))
                }
            }
        }, parcel.readInt() != 0, ListMode.valueOf(parcel.readString()!!), parcel.readInt().let { count ->
            ArrayList<Channel?>(count).apply {
                // Just before this list, a boolean is read as a non-zero int and ListMode is read
                // by constant name, which throws if that name is null or unknown.
                repeat(count) {
                    add(if (parcel.readInt() == 0) {
                        null
                    } else Channels.CREATOR.createFromParcel(parcel))
                }
            }
        }, parcel.readInt().let { count ->
            ArrayList<TicketSectionItem?>(count).apply {
                repeat(count) {
                    add(if (parcel.readInt() == 0) {
                        null
                    } else TicketSectionItem.CREATOR.createFromParcel(parcel))
                }
            }
        }, parcel.readInt() != 0, parcel.createStringArrayList(), parcel.readInt().let { count ->
            ArrayList<Mobility>(count).apply {
                // The preceding string list comes from createStringArrayList, which yields null
                // for a negative length. Mobility elements carry no flag.
                repeat(count) {
                    add(parcelableCreator<Mobility>().createFromParcel(parcel))
                }
            }
        }, parcel.readInt().let { count ->
            ArrayList<CouponSectionItem?>(count).apply {
                repeat(count) {
                    add(if (parcel.readInt() == 0) {
                        null
                    } else CouponSectionItem.CREATOR.createFromParcel(parcel))
                }
            }
        }, parcel.readInt().let { count ->
            ArrayList<PurchasedTicketInfo?>(count).apply {
                repeat(count) {
                    add(if (parcel.readInt() == 0) {
                        null
                    } else PurchasedTicketInfo.CREATOR.createFromParcel(parcel))
                }
            }
        }, parcel.readInt().let { count ->
            ArrayList<MyCollectionInfo?>(count).apply {
                repeat(count) {
                    add(if (parcel.readInt() == 0) {
                        null
                    } else parcelableCreator<MyCollectionInfo>().createFromParcel(parcel))
                }
            }
        }, if (parcel.readInt() == 0) {
            null
        } else SelectedFeatureInfo.CREATOR.createFromParcel(parcel), parcel.readInt().let { count ->
            ArrayList<Campaign?>(count).apply {
                repeat(count) {
                    add(if (parcel.readInt() == 0) {
                        null
                    } else Campaign.CREATOR.createFromParcel(parcel))
                }
            }
        }, parcel.readInt().let { count ->
            ArrayList<BrowseTicketHistory?>(count).apply {
                repeat(count) {
                    add(if (parcel.readInt() == 0) {
                        null
                    } else BrowseTicketHistory.CREATOR.createFromParcel(parcel))
                }
            }
        }, parcel.readInt() != 0, if (parcel.readInt() == 0) {
            null
        } else parcelableCreator<AdMobData>().createFromParcel(parcel), if (parcel.readInt() != 0) {
            // The two OfficialAdItem values are read back to back, so only their order tells them
            // apart.
            parcelableCreator<OfficialAdJsonModel.OfficialAdItem>().createFromParcel(parcel)
        } else null, if (parcel.readInt() == 0) {
            // LatLng uses readParcelable, which expects a class name written by writeParcelable
            // rather than an inline write. The class loader resolves that name, and the result may
            // be null.
            null
        } else parcelableCreator<OfficialAdJsonModel.OfficialAdItem>().createFromParcel(parcel), parcel.readParcelable<LatLng>(
            SectionManageInfoList::class.java.classLoader
        ), parcel.readInt() != 0, parcel.readInt().let { count ->
            ArrayList<SpotCategoryInfo>(count).apply {
                // After a boolean, the last four lists are a count plus unflagged elements, so
                // none of their elements can be null.
                repeat(count) {
                    add(parcelableCreator<SpotCategoryInfo>().createFromParcel(parcel))
                }
            }
        }, parcel.readInt().let { count ->
            ArrayList<NearMissAndShelterInfo>(count).apply {
                repeat(count) {
                    add(NearMissAndShelterInfo.CREATOR.createFromParcel(parcel))
                }
            }
        }, parcel.readInt().let { count ->
            ArrayList<PrefectureBannerInfo>(count).apply {
                repeat(count) {
                    add(PrefectureBannerInfo.CREATOR.createFromParcel(parcel))
                }
            }
        }, parcel.readInt().let { count ->
            ArrayList<AreaBanner>(count).apply {
                repeat(count) {
                    add(AreaBanner.CREATOR.createFromParcel(parcel))
                }
            }
        })
    }

    /**
     * Used to size typed arrays, with every slot starting as null.
     */
    override fun newArray(size: Int): Array<SectionManageInfoList?> {
        return arrayOfNulls<SectionManageInfoList>(size)
    }
}
