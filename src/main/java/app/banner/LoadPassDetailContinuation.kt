/*
 * Rebuilds parcelable model objects from a Parcel and allocates typed arrays for them, with an
 * integer id choosing which class is handled. A class's companion CREATOR can be an instance built
 * with its own id, as PersonalInfoList does with 0, so createFromParcel and newArray both go
 * through the same when on creatorId. read takes fields in exactly the order the matching
 * writeToParcel wrote them. Nullable scalars and objects arrive as an int presence flag followed
 * by the value, and lists arrive as an int count followed by their elements. Nested objects are
 * read by calling other classes' CREATORs or parcelableCreator.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import app.contact.Campaign
import app.contact.EmailAddress
import app.contact.NumberOfCampaigns
import app.contact.PersonalName
import app.contact.PhoneNumber
import app.feature.ChildListItem
import app.feature.SpotTicketListItem
import app.mycollection.BottomSheetMyCollectionGroupItem
import app.search.MapSearchHistory
import app.webview.ShareOption
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.data.value.CampaignList
import zallato.`fun`.myroute.data.value.Country
import zallato.`fun`.myroute.data.value.RealMailAddress
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import zallato.`fun`.myroute.entity.Memo
import zallato.`fun`.myroute.view.fragment.common.BottomSheetItem
import zallato.`fun`.myroute.view.fragment.common.BottomSheetMapFilterItem
import zallato.`64`.BottomSheetMultiModalItem
import valtafen.route.DeparturePoint
import valtafen.route.DestinationPoint
import multimodal.MultiModalContentsItem
import valtafen.route.OptionalInfo
import valtafen.route.SendInfo
import kotlinx.parcelize.parcelableCreator

// Creator shared by several parcelable classes; creatorId selects the class that is built.
@Suppress("UNCHECKED_CAST")
class LoadPassDetailContinuation<T>( val creatorId: Int ) : Parcelable.Creator<T> {
    /**
     * Returns the object for creatorId after reading its fields from the parcel's current
     * position. Ids 0 to 24 each have their own branch, and every other id, negative ones
     * included, falls through to SpotTicketListItem. Reading one field out of order shifts every
     * later read, so each branch must follow its writer field by field.
     */
    private fun read(
        parcel: Parcel
    ): Any {
        when( creatorId ) {
            0 -> {
                // readString()!! marks a field the writer must never leave null. A null string
                // here throws NullPointerException and the whole read fails.
                val sectionId: String = parcel.readString()!!
                val sectionName: String? = parcel.readString()
                val sectionType: String? = parcel.readString()
                // The presence flag comes first, then the value. Any nonzero flag means present,
                // so the ints (1, 3) give 3, and a lone 0 gives null without a second int being
                // read.
                val layoutPattern: Int? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() }
                val dispStartDate: String? = parcel.readString()
                val dispEndDate: String? = parcel.readString()
                // There are three levels: a flag for the whole list, the element count, then a
                // flag before each VelraTiaContentInfo. For example, the ints 1, 2, 0, 1 followed
                // by one info give [null, info].
                val velraTiaContentInfo: List<VelraTiaContentInfo?>? = parcel.readInt().takeIf { it!=0 }?.let{
                    MutableList( parcel.readInt() ) {
                        parcel.readInt().takeIf { it!=0 }
                        ?.let{ parcelableCreator<VelraTiaContentInfo>().createFromParcel( parcel ) }
                    }
                }
                // memoInfo has no presence flag, so the count comes straight away and a count of
                // zero gives an empty list.
                val memoInfo: List<Memo> = MutableList( parcel.readInt() ) { Memo.CREATOR.createFromParcel( parcel ) }
                return PersonalInfoList( sectionId, sectionName, sectionType, layoutPattern, dispStartDate, dispEndDate, velraTiaContentInfo, memoInfo )
            }
            1 -> {
                // Two required strings are followed by twelve nullable ones, read in constructor
                // order.
                val text1: String = parcel.readString()!!
                val text2: String = parcel.readString()!!
                val text3: String? = parcel.readString()
                val text4: String? = parcel.readString()
                val text5: String? = parcel.readString()
                val text6: String? = parcel.readString()
                val text7: String? = parcel.readString()
                val text8: String? = parcel.readString()
                val text9: String? = parcel.readString()
                val text10: String? = parcel.readString()
                val text11: String? = parcel.readString()
                val text12: String? = parcel.readString()
                val text13: String? = parcel.readString()
                val text14: String? = parcel.readString()
                return PersonalizeWebViewInfo( text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14 )
            }
            2 -> {
                val text1: String = parcel.readString()!!
                val text2: String = parcel.readString()!!
                // This is a nullable list of non-null banners: one flag covers the whole list,
                // then the count and the elements follow with no flag per element.
                val areaBanners: List<AreaBannerInfo>? = parcel.readInt().takeIf { it!=0 }?.let{
                    MutableList( parcel.readInt() ) {
                        AreaBannerInfo.CREATOR.createFromParcel( parcel )
                    }
                }
                return PrefectureBannerInfo( text1, text2, areaBanners )
            }
            3 -> {
                val text: String? = parcel.readString()
                // The action is read as a Java-serialized object and cast to Function0<Unit>. The
                // constructor call below applies !!, so the writer must always supply a value
                // here.
                val action: Function0<Unit>? = parcel.readSerializable() as Function0<Unit>?
                return SectionBenefitItem( text, action!! )
            }
            4 -> {
                val text1: String? = parcel.readString()
                val text2: String? = parcel.readString()
                val text3: String? = parcel.readString()
                val text4: String? = parcel.readString()
                val text5: String? = parcel.readString()
                val text6: String? = parcel.readString()
                val text7: String? = parcel.readString()
                val text8: String? = parcel.readString()
                val text9: String? = parcel.readString()
                return SelectedFeature( text1, text2, text3, text4, text5, text6, text7, text8, text9 )
            }
            5 -> {
                val text: String = parcel.readString()!!
                // Both feature lists are non-null, but each entry has its own presence flag, so
                // nulls are kept inside the list. The two lists are read one after the other, each
                // with its own count.
                val firstFeatures: List<SelectedFeature?> = MutableList( parcel.readInt() ) {
                    parcel.readInt().takeIf { it!=0 }
                    ?.let{ SelectedFeature.CREATOR.createFromParcel( parcel ) }
                }
                val secondFeatures: List<SelectedFeature?> = MutableList( parcel.readInt() ) {
                    parcel.readInt().takeIf { it!=0 }
                    ?.let{ SelectedFeature.CREATOR.createFromParcel( parcel ) }
                }
                return SelectedFeatureInfo( text, firstFeatures, secondFeatures )
            }
            6 -> {
                // The coordinates come first as raw doubles, before any string.
                val latitude: Double = parcel.readDouble()
                val longitude: Double = parcel.readDouble()
                val text: String = parcel.readString()!!
                return DeparturePoint( latitude, longitude, text )
            }
            7 -> {
                val latitude: Double = parcel.readDouble()
                val longitude: Double = parcel.readDouble()
                val text1: String = parcel.readString()!!
                val text2: String = parcel.readString()!!
                val text3: String? = parcel.readString()
                // Each nullable boolean takes two ints: a presence flag, then the value, where any
                // nonzero int is true. For example, 1, 0 gives false, and a single 0 gives null.
                val flag1: Boolean? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() != 0 }
                val flag2: Boolean? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() != 0 }
                val flag3: Boolean? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() != 0 }
                return DestinationPoint( latitude, longitude, text1, text2, text3, flag1, flag2, flag3 )
            }
            8 -> {
                val text1: String = parcel.readString()!!
                val text2: String = parcel.readString()!!
                return OptionalInfo( text1, text2 )
            }
            9 -> {
                val text: String = parcel.readString()!!
                // departurePoint and optionalInfo each have a presence flag, while
                // destinationPoints is a count-prefixed list without one. Each nested object is
                // read through its own class's CREATOR.
                val departurePoint: DeparturePoint? = parcel.readInt().takeIf { it!=0 }?.let{ DeparturePoint.CREATOR.createFromParcel( parcel ) }
                val destinationPoints: List<DestinationPoint> = MutableList( parcel.readInt() ) { DestinationPoint.CREATOR.createFromParcel( parcel ) }
                val optionalInfo: OptionalInfo? = parcel.readInt().takeIf { it!=0 }?.let{ OptionalInfo.CREATOR.createFromParcel( parcel ) }
                return SendInfo( text, departurePoint, destinationPoints, optionalInfo )
            }
            10 -> {
                val number1: Int = parcel.readInt()
                val number2: Int = parcel.readInt()
                // A non-null boolean is a single int, and any nonzero value means true.
                val flag1: Boolean = parcel.readInt() != 0
                val flag2: Boolean = parcel.readInt() != 0
                val groupItem: BottomSheetMyCollectionGroupItem? = parcel.readInt().takeIf { it!=0 }?.let{ parcelableCreator<BottomSheetMyCollectionGroupItem>().createFromParcel( parcel ) }
                // ShareOption is stored as the name of its enum constant. A name that matches no
                // constant makes valueOf throw IllegalArgumentException.
                val shareOption: ShareOption = ShareOption.valueOf( parcel.readString()!! )
                return BottomSheetItem( number1, number2, flag1, flag2, groupItem, shareOption )
            }
            11 -> {
                val number1: Int = parcel.readInt()
                val number2: Int = parcel.readInt()
                val number3: Int = parcel.readInt()
                val number4: Int = parcel.readInt()
                return BottomSheetMapFilterItem( number1, number2, number3, number4 )
            }
            12 -> {
                val number1: Int = parcel.readInt()
                val number2: Int = parcel.readInt()
                val text1: String = parcel.readString()!!
                val number3: Int = parcel.readInt()
                val text2: String = parcel.readString()!!
                // readParcelable reads its own null marker and class name, so no separate presence
                // flag is read here. Classes are resolved with BottomSheetMultiModalItem's class
                // loader.
                val contentsItem: MultiModalContentsItem? = parcel.readParcelable( BottomSheetMultiModalItem::class.java.classLoader )
                val text3: String? = parcel.readString()
                // text3 is read as nullable, but it must be present in the parcel, because a null
                // value throws at this call.
                return BottomSheetMultiModalItem( number1, number2, text1!!, number3, text2!!, contentsItem, text3!! )
            }
            13 -> {
                // LatLng is read as a Parcelable using MapSearchHistory's class loader. Both it
                // and searchedAt must be non-null, because the return applies !! to them.
                val locationLatLng: LatLng? = parcel.readParcelable( MapSearchHistory::class.java.classLoader )
                val searchedAt: String? = parcel.readString()
                val text1: String = parcel.readString()!!
                val genreCategoryId: String? = parcel.readString()
                val text2: String? = parcel.readString()
                val text3: String? = parcel.readString()
                val text4: String? = parcel.readString()
                return MapSearchHistory( locationLatLng!!, searchedAt!!, text1, genreCategoryId, text2, text3, text4 )
            }
            14 -> {
                val text1: String? = parcel.readString()
                val text2: String? = parcel.readString()
                val text3: String? = parcel.readString()
                val text4: String? = parcel.readString()
                val text5: String? = parcel.readString()
                val text6: String? = parcel.readString()
                val text7: String? = parcel.readString()
                val text8: String? = parcel.readString()
                val text9: String? = parcel.readString()
                return KeyInfoInput( text1, text2, text3, text4, text5, text6, text7, text8, text9 )
            }
            15 -> {
                // Campaign mixes five flagged nullable ints with five nullable strings. The order
                // in which they alternate here must match the writer exactly.
                val number1: Int? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() }
                val text1: String? = parcel.readString()
                val text2: String? = parcel.readString()
                val text3: String? = parcel.readString()
                val text4: String? = parcel.readString()
                val number2: Int? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() }
                val number3: Int? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() }
                val text5: String? = parcel.readString()
                val number4: Int? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() }
                val number5: Int? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() }
                return Campaign( number1, text1, text2, text3, text4, number2, number3, text5, number4, number5 )
            }
            16 -> {
                val text1: String? = parcel.readString()
                val text2: String? = parcel.readString()
                val flag: Boolean? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() != 0 }
                val numberOfCampaigns: NumberOfCampaigns? = parcel.readInt().takeIf { it!=0 }?.let{ parcelableCreator<NumberOfCampaigns>().createFromParcel( parcel ) }
                // Elements may be null in the parcel, but filterNotNull at the return drops them,
                // so [a, null, b] becomes [a, b]. A list whose flag is 0 stays null.
                val campaigns: List<Campaign?>? = parcel.readInt().takeIf { it!=0 }?.let{
                    MutableList( parcel.readInt() ) {
                        parcel.readInt().takeIf { it!=0 }
                        ?.let{ parcelableCreator<Campaign>().createFromParcel( parcel ) }
                    }
                }
                return CampaignList( text1!!, text2, flag, numberOfCampaigns, campaigns?.filterNotNull() )
            }
            17 -> {
                val text1: String = parcel.readString()!!
                val text2: String? = parcel.readString()
                val text3: String = parcel.readString()!!
                // Country needs text2 to be non-null even though it is read as nullable, so a null
                // second string throws here.
                return Country( text1!!, text2!!, text3 )
            }
            18 -> {
                val text: String = parcel.readString()!!
                return EmailAddress( text )
            }
            19 -> {
                val number1: Int? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() }
                val number2: Int? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() }
                val number3: Int? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() }
                val number4: Int? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() }
                val number5: Int? = parcel.readInt().takeIf { it!=0 }?.let{ parcel.readInt() }
                return NumberOfCampaigns( number1, number2, number3, number4, number5 )
            }
            20 -> {
                val text1: String = parcel.readString()!!
                val text2: String? = parcel.readString()
                return PersonalName( text1, text2!! )
            }
            21 -> {
                // Country is read inline with no presence flag, and the number text follows right
                // after it.
                val country: Country = Country.CREATOR.createFromParcel( parcel )
                val text: String = parcel.readString()!!
                return PhoneNumber( country, text )
            }
            22 -> {
                // Cases 22 to 24 each wrap a single nested object that is read directly with no
                // presence flag, so the wrapper's data in the parcel is exactly the inner
                // object's.
                val emailAddress: EmailAddress = parcelableCreator<EmailAddress>().createFromParcel( parcel )
                return RealMailAddress( emailAddress )
            }
            23 -> {
                val personalName: PersonalName = parcelableCreator<PersonalName>().createFromParcel( parcel )
                return RealPersonalName( personalName )
            }
            24 -> {
                val phoneNumber: PhoneNumber = parcelableCreator<PhoneNumber>().createFromParcel( parcel )
                return RealPhoneNumber( phoneNumber )
            }
            else -> {
                // This branch is the fallback for every id not listed above. It reads a required
                // string, a count-prefixed child list, a string that must be non-null, and a
                // boolean int.
                val text1: String = parcel.readString()!!
                val childItems: List<ChildListItem> = MutableList( parcel.readInt() ) { ChildListItem.CREATOR.createFromParcel( parcel ) }
                val text2: String? = parcel.readString()
                val flag: Boolean = parcel.readInt() != 0
                return SpotTicketListItem( text1, childItems, text2!!, flag )
            }
        }
    }

    /**
     * Allocates an array whose runtime element type matches creatorId, so a caller that needs a
     * typed array gets, for example, a PersonalInfoList array rather than an Object array. The
     * mapping mirrors read, including the SpotTicketListItem fallback for unknown ids.
     */
    private fun arrayFor(
        size: Int
    ): Array<Any?> {
        when( creatorId ) {
            0 -> {
                // The cast only changes the static type; at run time the array keeps its element
                // class.
                return arrayOfNulls<PersonalInfoList>( size ) as Array<Any?>
            }
            1 -> {
                return arrayOfNulls<PersonalizeWebViewInfo>( size ) as Array<Any?>
            }
            2 -> {
                return arrayOfNulls<PrefectureBannerInfo>( size ) as Array<Any?>
            }
            3 -> {
                return arrayOfNulls<SectionBenefitItem>( size ) as Array<Any?>
            }
            4 -> {
                return arrayOfNulls<SelectedFeature>( size ) as Array<Any?>
            }
            5 -> {
                return arrayOfNulls<SelectedFeatureInfo>( size ) as Array<Any?>
            }
            6 -> {
                return arrayOfNulls<DeparturePoint>( size ) as Array<Any?>
            }
            7 -> {
                return arrayOfNulls<DestinationPoint>( size ) as Array<Any?>
            }
            8 -> {
                return arrayOfNulls<OptionalInfo>( size ) as Array<Any?>
            }
            9 -> {
                return arrayOfNulls<SendInfo>( size ) as Array<Any?>
            }
            10 -> {
                return arrayOfNulls<BottomSheetItem>( size ) as Array<Any?>
            }
            11 -> {
                return arrayOfNulls<BottomSheetMapFilterItem>( size ) as Array<Any?>
            }
            12 -> {
                return arrayOfNulls<BottomSheetMultiModalItem>( size ) as Array<Any?>
            }
            13 -> {
                return arrayOfNulls<MapSearchHistory>( size ) as Array<Any?>
            }
            14 -> {
                return arrayOfNulls<KeyInfoInput>( size ) as Array<Any?>
            }
            15 -> {
                return arrayOfNulls<Campaign>( size ) as Array<Any?>
            }
            16 -> {
                return arrayOfNulls<CampaignList>( size ) as Array<Any?>
            }
            17 -> {
                return arrayOfNulls<Country>( size ) as Array<Any?>
            }
            18 -> {
                return arrayOfNulls<EmailAddress>( size ) as Array<Any?>
            }
            19 -> {
                return arrayOfNulls<NumberOfCampaigns>( size ) as Array<Any?>
            }
            20 -> {
                return arrayOfNulls<PersonalName>( size ) as Array<Any?>
            }
            21 -> {
                return arrayOfNulls<PhoneNumber>( size ) as Array<Any?>
            }
            22 -> {
                return arrayOfNulls<RealMailAddress>( size ) as Array<Any?>
            }
            23 -> {
                return arrayOfNulls<RealPersonalName>( size ) as Array<Any?>
            }
            24 -> {
                return arrayOfNulls<RealPhoneNumber>( size ) as Array<Any?>
            }
            else -> {
                return arrayOfNulls<SpotTicketListItem>( size ) as Array<Any?>
            }
        }
    }

    /**
     * The unchecked cast to T holds only when T is the class that creatorId selects. If they
     * differ, the error shows up later as a ClassCastException where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

    /**
     * newArray relies on the same match between creatorId and T, and the array's runtime element
     * type comes from arrayFor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayFor(size) as Array<T?>
}
