/*
 * Rebuilds objects of many parcelable types from an Android Parcel through one generic creator,
 * whose integer kind is fixed at construction and picks the type. createFromParcel reads values
 * strictly in sequence, so each branch's order of reads must match the order in which the writing
 * side wrote them. Nested values are read by calling another type's CREATOR or parcelableCreator,
 * or, for kind 10, by handing the whole parcel to ParcelImpl. newArray uses the same kind to make
 * a typed array of nulls. Both results are cast to T unchecked, so the caller must pair each kind
 * with the matching T.
 */
package app.galdebex

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import androidx.versionedparcelable.ParcelImpl

import com.google.android.libraries.places.api.model.Place

import app.category.CategoryTag

import java.time.Instant

import zallato.`fun`.myroute.data.entity.account.contents.ContentsList
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.PurchaseDetail
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.data.entity.common.EventCategoryList
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.walkThrough.AgreementCountry
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.entity.PlaceInfo

import ticket.UseType2
import ticket.TicketAmount2
import ticket.ExpireDate
import ticket.TicketCategory2
import ticket.Company2
import ticket.Coupon
import ticket.NavGraphHolder

import app.banner.AreaBanner
import app.banner.AreaBannerInfo
import app.banner.BannerInfo
import app.banner.BffOutingInfoTopResponse
import app.banner.BrowseTicketHistory
import app.banner.Campaign
import app.banner.Channel
import app.banner.MyCollectionMemoResponse
import app.banner.Content
import app.banner.DescriptionInfo2
import app.banner.EventCategory
import app.banner.LinkTarget
import app.banner.NearMissAndShelterInfo
import app.banner.Notice
import app.banner.OpenMode
import app.banner.PersonalInfoList
import app.banner.SectionManageInfoList
import app.banner.TransportType

import agreement.Agreement
import agreement.AgreementTerm
import agreement.AgreementFlag

import app.rank.SpotPlace

import app.rentatix.RentaTixMyCollectionInfo

import app.identity.LoginInfo
import app.identity.LoginStatus
import app.identity.SignInMode

import app.collection.group.GroupCreateCallback

/** Shared creator for several parcelable types; [kind] selects which one is read. */
class ParcelCreator<T>(
    val kind: Int
) : Parcelable.Creator<T> {
    /**
     * T is erased, so the cast to T is not checked here; a kind that does not match T fails later
     * with ClassCastException, where the value is used as T.
     */
    @Suppress("UNCHECKED_CAST")

    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Six required strings come first, then a CPReviewStatus read inline with no presence
        // flag, so the writer must always write it. Each readString()!! throws
        // NullPointerException if a null string was written.
        0 -> GaldeBexApplication(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcelableCreator<CPReviewStatus>().createFromParcel(parcel)
        )
        // The purchase list is nullable. An int of 0 means null; otherwise a second int gives the
        // size, so the ints 1, 2 are followed by two PurchaseDetail records. The last int becomes
        // a Boolean, where any nonzero value is true.
        1 -> GaldeBexPurchased(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<PurchaseDetail>(size).apply { repeat(size) { add(PurchaseDetail.CREATOR.createFromParcel(parcel)) } }
            },
            parcel.readInt() != 0
        )
        // The status is stored as its enum name, and valueOf throws IllegalArgumentException if
        // the name matches no ApprovalStatus constant.
        2 -> CPReviewStatus(
            ApprovalStatus.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )
        // ExpireDate and MyTicketInfo are read inline with no presence flags, so both are
        // required. A boolean int sits between them.
        3 -> CPUsage(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcelableCreator<ExpireDate>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcelableCreator<MyTicketInfo>().createFromParcel(parcel)
        )
        // The country list has no null flag: the first int is the size itself, and a size of 0
        // gives an empty list.
        4 -> Agreement(
            parcel.readInt().let { size ->
                ArrayList<AgreementCountry>(size).apply { repeat(size) { add(AgreementCountry.CREATOR.createFromParcel(parcel)) } }
            }
        )
        // The terms list comes before the trailing string, so swapping the two reads would misread
        // the parcel.
        5 -> AgreementCountry(
            parcel.readInt().let { size ->
                ArrayList<AgreementTerm>(size).apply { repeat(size) { add(AgreementTerm.CREATOR.createFromParcel(parcel)) } }
            },
            parcel.readString()!!
        )
        // A single plain int sits between the strings, and the flag enum is read by name last.
        6 -> AgreementTerm(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            AgreementFlag.valueOf(parcel.readString()!!)
        )
        // The file list holds serializable items behind a 0-means-null flag, and its cast to a
        // File list is unchecked, so the items are not checked as File here. Both Instant values
        // come through Java serialization, and PlaceInfo is read only when its flag int is
        // nonzero.
        7 -> Memo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            (if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<Any?>(size).apply { repeat(size) { add(parcel.readSerializable()) } }
            }) as java.util.ArrayList<java.io.File>?,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Instant,
            parcel.readSerializable() as Instant,
            if (parcel.readInt() != 0) parcelableCreator<PlaceInfo>().createFromParcel(parcel) else null,
            parcel.readString()!!
        )
        // The float and the Boolean near the end are nullable behind a leading flag. For the
        // Boolean, flag 1 followed by 0 gives false, while flag 0 alone gives null and no second
        // int is read. Category tags are enum names, counted by a size that has no null flag.
        8 -> PlaceInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<CategoryTag>(size).apply { repeat(size) { add(CategoryTag.valueOf(parcel.readString()!!)) } }
            },
            if (parcel.readInt() == 0) null else TransportType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // The Place is read through readParcelable with SpotPlace's class loader, and the !! makes
        // a null Place throw.
        9 -> SpotPlace(
            parcel.readParcelable<Place>(SpotPlace::class.java.classLoader)!!,
            parcel.readInt() != 0
        )
        // This branch reads nothing itself; ParcelImpl's own creator consumes the parcel.
        10 -> ParcelImpl.CREATOR.createFromParcel(
            parcel
        )
        // Ticket and Coupon are each optional behind a flag int, and both treat 0 as absent even
        // though the two tests are written the other way round.
        11 -> RentaTixMyCollectionInfo(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcelableCreator<Ticket>().createFromParcel(parcel),
            if (parcel.readInt() != 0) Coupon.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()!!
        )
        // LoginStatus comes back through readParcelable with LoginInfo's class loader, while
        // SignInMode is read by its enum name.
        12 -> LoginInfo(
            parcel.readParcelable<LoginStatus>(LoginInfo::class.java.classLoader)!!,
            SignInMode.valueOf(parcel.readString()!!)
        )
        // createStringArrayList reads its own length, so no separate size int comes before the
        // list.
        13 -> GroupCreateCallback(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.createStringArrayList()!!
        )
        // Six required strings, read in the same fixed order in which they were written.
        14 -> AreaBanner(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // Each banner entry carries its own null flag, so this list can keep null entries. The
        // lists in BrowseTicketHistory drop them instead.
        15 -> AreaBannerInfo(
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<BannerInfo?>(size).apply {
                    // An entry flag of 0 adds null and still counts toward the size; a nonzero
                    // flag reads a BannerInfo.
                    repeat(size) { add(if (parcel.readInt() == 0) null else BannerInfo.CREATOR.createFromParcel(parcel)) }
                }
            }
        )
        // OpenMode is fourth, stored as an enum name between the plain strings.
        16 -> BannerInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            OpenMode.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )
        // The first field is a nullable Int: flag 0 gives null, while flag 1 followed by 42 gives
        // 42. The section, contents and personal lists are required and sized directly, while the
        // notice list is nullable behind its own flag.
        17 -> BffOutingInfoTopResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else NavGraphHolder.CREATOR.createFromParcel(parcel),
            parcel.readInt().let { size ->
                ArrayList<SectionManageInfoList>(size).apply { repeat(size) { add(SectionManageInfoList.CREATOR.createFromParcel(parcel)) } }
            },
            parcel.readInt().let { size ->
                ArrayList<ContentsList>(size).apply { repeat(size) { add(parcelableCreator<ContentsList>().createFromParcel(parcel)) } }
            },
            parcel.readInt().let { size ->
                ArrayList<PersonalInfoList>(size).apply { repeat(size) { add(PersonalInfoList.CREATOR.createFromParcel(parcel)) } }
            },
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<Notice>(size).apply { repeat(size) { add(Notice.CREATOR.createFromParcel(parcel)) } }
            },
            parcel.readInt() != 0
        )
        // Two plain ints surround a string, then TicketCategory2 and Company2 are each optional
        // behind a flag.
        18 -> BrowseTicketHistory(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcelableCreator<TicketCategory2>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<Company2>().createFromParcel(parcel),
            parcel.readInt().let { size ->
                ArrayList<UseType2?>(size).apply {
                    // Every element has a null flag, and filterNotNull drops the nulls after
                    // reading. Size 3 with flags 1, 0, 1 yields a two-item list, yet all three
                    // flags are consumed, so the reads that follow stay aligned.
                    repeat(size) { add(if (parcel.readInt() == 0) null else UseType2.CREATOR.createFromParcel(parcel)) }
                }
            }.filterNotNull(),
            parcel.readInt().let { size ->
                ArrayList<TicketAmount2?>(size).apply {
                    // This uses the same per-element flag scheme as the use types, but obtains the
                    // creator through parcelableCreator.
                    repeat(size) { add(if (parcel.readInt() == 0) null else parcelableCreator<TicketAmount2>().createFromParcel(parcel)) }
                }
            }.filterNotNull(),
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<ReplaceInfo?>(size).apply {
                    // The last list also drops null entries, and nothing is read after it.
                    repeat(size) { add(if (parcel.readInt() == 0) null else ReplaceInfo.CREATOR.createFromParcel(parcel)) }
                }
            }.filterNotNull()
        )
        // The leading Int is nullable behind a flag int, and three required strings follow.
        19 -> Campaign(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // Contents come after the two strings, as a size followed by that many Content records.
        20 -> Channel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<Content>(size).apply { repeat(size) { add(Content.CREATOR.createFromParcel(parcel)) } }
            }
        )
        // Each Memo is read by Memo.CREATOR, then a plain int and a final string follow the list.
        21 -> MyCollectionMemoResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { size ->
                ArrayList<Memo>(size).apply { repeat(size) { add(Memo.CREATOR.createFromParcel(parcel)) } }
            },
            parcel.readInt(),
            parcel.readString()!!
        )
        // Four required strings.
        22 -> Content(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // Three required strings.
        23 -> DescriptionInfo2(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // Two required strings. EventCategoryList reads this type by the same layout through
        // EventCategory.CREATOR.
        24 -> EventCategory(
            parcel.readString()!!,
            parcel.readString()!!
        )
        // The tag and the category list are both nullable, each behind its own flag int, with a
        // required string between them.
        25 -> EventCategoryList(
            if (parcel.readInt() == 0) null else CategoryTag.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<EventCategory>(size).apply { repeat(size) { add(EventCategory.CREATOR.createFromParcel(parcel)) } }
            }
        )
        // This branch defers to the creator that parcelableCreator finds for VelraTiaContentInfo,
        // so that class sets the layout.
        26 -> parcelableCreator<VelraTiaContentInfo>().createFromParcel(parcel)
        // LinkTarget is nullable behind a flag after seven strings. One plain int follows the
        // sixteenth string, and the DescriptionInfo2 list is nullable, followed by a boolean int
        // and two strings.
        27 -> Mobility(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else LinkTarget.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<DescriptionInfo2>(size).apply { repeat(size) { add(DescriptionInfo2.CREATOR.createFromParcel(parcel)) } }
            },
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )
        // Four strings, then an int. Any kind other than 0 through 28, including negative values,
        // falls to the branch below and is read as a Notice.
        28 -> NearMissAndShelterInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )
        else -> Notice(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0
        )
    } as T

    /**
     * This must use the same kind-to-type mapping as createFromParcel, including the fall-through
     * to Notice, or arrays made by this creator would have the wrong element type.
     */
    override fun newArray(size: Int): Array<T?> = when (kind) {
        0 -> arrayOfNulls<GaldeBexApplication>(size)
        1 -> arrayOfNulls<GaldeBexPurchased>(size)
        2 -> arrayOfNulls<CPReviewStatus>(size)
        3 -> arrayOfNulls<CPUsage>(size)
        4 -> arrayOfNulls<Agreement>(size)
        5 -> arrayOfNulls<AgreementCountry>(size)
        6 -> arrayOfNulls<AgreementTerm>(size)
        7 -> arrayOfNulls<Memo>(size)
        8 -> arrayOfNulls<PlaceInfo>(size)
        9 -> arrayOfNulls<SpotPlace>(size)
        // Kind 10 gets a ParcelImpl array, the type whose CREATOR that branch of createFromParcel
        // calls.
        10 -> arrayOfNulls<ParcelImpl>(size)
        11 -> arrayOfNulls<RentaTixMyCollectionInfo>(size)
        12 -> arrayOfNulls<LoginInfo>(size)
        13 -> arrayOfNulls<GroupCreateCallback>(size)
        14 -> arrayOfNulls<AreaBanner>(size)
        15 -> arrayOfNulls<AreaBannerInfo>(size)
        16 -> arrayOfNulls<BannerInfo>(size)
        17 -> arrayOfNulls<BffOutingInfoTopResponse>(size)
        18 -> arrayOfNulls<BrowseTicketHistory>(size)
        19 -> arrayOfNulls<Campaign>(size)
        20 -> arrayOfNulls<Channel>(size)
        21 -> arrayOfNulls<MyCollectionMemoResponse>(size)
        22 -> arrayOfNulls<Content>(size)
        23 -> arrayOfNulls<DescriptionInfo2>(size)
        24 -> arrayOfNulls<EventCategory>(size)
        25 -> arrayOfNulls<EventCategoryList>(size)
        // Kind 26 gets a VelraTiaContentInfo array, the type whose creator parcelableCreator looks
        // up in createFromParcel.
        26 -> arrayOfNulls<VelraTiaContentInfo>(size)
        27 -> arrayOfNulls<Mobility>(size)
        28 -> arrayOfNulls<NearMissAndShelterInfo>(size)
        else -> arrayOfNulls<Notice>(size)
    } as Array<T?>
}
