/*
 * Creates objects of many kinds from a Parcel through a single Parcelable.Creator, picking the
 * kind by the integer type fixed at construction. createFromParcel sends the parcel to read, and
 * newArray sends the size to arrayFor; both switch on the same type value, so the two switches
 * must stay aligned case by case. For example, a creator built with 20 reads a header-delimited
 * profile record and allocates a ProfileParcel array. Some kinds are read field by field in a
 * fixed order that must match how they were written, while others go to the platform or library
 * creator. Any type other than 0 to 28 falls through to Scope in both switches.
 */
package app.mycollection

import android.media.MediaDescription
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat

import androidx.recyclerview.widget.z2_2

import app.core2.ParcelReader
import app.facility.ui.DropDownItem
import app.facility.ui.SearchMode
import app.spot.NearestSpotInfo
import app.spot.PoiSearch
import app.spot.SpotCategoryInfo
import app.banner.LinkTarget
import app.banner.TransportType
import cache.CacheKey
import profile.BadgeParcel
import profile.ProfileParcel
import util.ParcelUtils

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds

import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.myStation.LinkDetail

/**
 * T is unchecked against type, so if T and type disagree, a ClassCastException appears only where
 * the caller uses the result as T.
 */
class ParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {
    /**
     * Reads the parcel in sequence, so each branch must consume exactly the fields its writer
     * wrote, in the same order; one value too many or too few shifts every later read on the
     * parcel.
     */
    private fun read(source: Parcel): Any {
        return when (type) {
            0 -> {
                val label = source.readString()
                val fragmentName = source.readString()
                // Two strings are read, label first, then fragment name; if either is null, the !!
                // throws a NullPointerException.
                return BottomSheetMyCollectionGroupItem(label!!, fragmentName!!)
            }
            1 -> {
                MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(source)
            }
            2 -> {
                // The parcel holds a framework MediaDescription, which is rebuilt with its own
                // creator and then wrapped in the compat type.
                MediaDescriptionCompat.fromMediaDescription(
                    MediaDescription.CREATOR.createFromParcel(
                        source
                    )
                )
            }
            3 -> {
                MediaMetadataCompat.CREATOR.createFromParcel(source)
            }
            4 -> {
                RatingCompat.CREATOR.createFromParcel(source)
            }
            5 -> {
                MediaSessionCompat.QueueItem.CREATOR.createFromParcel(source)
            }
            6 -> {
                // The wrapper class is package-private: its creator is looked up by name.
                (Class.forName("android.support.v4.media.session.MediaSessionCompat\$ResultReceiverWrapper").getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(source)
            }
            7 -> {
                MediaSessionCompat.Token.CREATOR.createFromParcel(source)
            }
            8 -> {
                ParcelableVolumeInfo.CREATOR.createFromParcel(source)
            }
            9 -> {
                PlaybackStateCompat.CREATOR.createFromParcel(source)
            }
            10 -> {
                android.support.v4.os.e_2(
                    source
                )
            }
            11 -> {
                androidx.appcompat.widget.m_2(
                    source
                )
            }
            12 -> {
                androidx.appcompat.widget.q0_2(
                    source
                )
            }
            13 -> {
                androidx.fragment.app.b_2(
                    source
                )
            }
            14 -> {
                androidx.fragment.app.c_2(
                    source
                )
            }
            15 -> {
                androidx.fragment.app.a1_2(
                    source
                )
            }
            16 -> {
                androidx.fragment.app.g1_2(
                    source
                )
            }
            17 -> {
                androidx.fragment.app.j1_2(
                    source
                )
            }
            18 -> {
                z2_2(source)
            }
            19 -> {
                val itemId=source.readString()
                val name=source.readString()
                // The search mode arrives as an enum constant name; it must be non-null and
                // exactly match a SearchMode name, or enumValueOf throws IllegalArgumentException.
                val inputType= enumValueOf<SearchMode>(source.readString()!!)
                val description=source.readString()
                val parentId=source.readString()
                val locationMode=source.readString()
                val shortName=source.readString()
                val facilityCodes = source.createStringArrayList()
                DropDownItem(itemId,name,inputType,description,parentId,locationMode,shortName,facilityCodes)
            }
            // Unlike the sequential readers, this is a header-delimited record: each field begins
            // with an int header whose low 16 bits, taken by toChar, pick field 1 for login or
            // field 2 for profile. A header of 0x00040002 therefore fills profile. Unknown ids are
            // skipped, so fields may come in any order, and absent ones stay null.
            20 -> {
                var login:String?=null
                var profile:String?=null
                // Gives the end position of the record; the loop below keeps reading fields until
                // the parcel position reaches it.
                val validate=ParcelReader.validateObjectHeader(source)
                while(source.dataPosition()<validate){
                    val value=source.readInt()
                    when(value.toChar()){

                        1.toChar()->{
                            // The full header int is passed along, not only the field id.
                            login= ParcelReader.createString(source,value)
                        }
                        2.toChar()->{
                            profile= ParcelReader.createString(source,value)
                        }
                        else->{
                            ParcelReader.skipUnknownField(source,value)
                        }
                    }

                }
                ParcelReader.ensureAtEnd(source, validate)
                ProfileParcel(login,profile)
            }
            // Uses the same record layout as case 20: field 1 fills badge and field 2 fills
            // weight; an absent badge stays null and an absent weight stays 0.
            21 -> {
                var badge:String?=null
                var weight=0
                val validate=ParcelReader.validateObjectHeader(source)
                while(source.dataPosition()<validate){
                    val value=source.readInt()
                    when(value.toChar()){

                        1.toChar()->{
                            badge= ParcelReader.createString(source,value)
                        }
                        2.toChar()->{
                            weight= ParcelReader.readInt(source,value)
                        }
                        else->{
                            ParcelReader.skipUnknownField(source,value)
                        }
                    }

                }
                ParcelReader.ensureAtEnd(source, validate)
                BadgeParcel(badge,weight)
            }
            22 -> {
                // The library reads its own options.
                GoogleMapOptions.CREATOR.createFromParcel(source)
            }
            // Facility fields are read strictly in write order; id, name, facility group id,
            // longitude, latitude, category and elevator must be non-null, or the !! in the
            // constructor call throws, while the other strings and lists may be null.
            23 -> {
                val id=            source.readString()
                val name=          source.readString()
                val facilityGroupId=source.readString()
                val longitude=     source.readString()
                val latitude=      source.readString()
                val address=       source.readString()
                val category=      source.readString()
                val boxes = source.createStringArrayList()

                val elevator=source.readString()

                val tracks= source.createStringArrayList()
                val zipCode=source.readString()
                val description=source.readString()
                val createDate=source.readString()
                val createUser=source.readString()

                // 先頭の int が 0 でなければ LinkDetail のリストを読み込む
                val links:ArrayList<LinkDetail>?=if (source.readInt()==0) null else {
                    // A negative listSize makes the ArrayList constructor throw
                    // IllegalArgumentException, while a listSize of 0 gives an empty list without
                    // calling addFromParcel.
                    val listSize = source.readInt()
                    ArrayList<LinkDetail>(listSize).also {
                        var count = 0
                        while (count != listSize) {
                            // addFromParcel takes the current count and returns the updated one,
                            // and the loop stops once that returned count equals listSize.
                            count = ParcelUtils.addFromParcel( LinkDetail.CREATOR, source ,   it, count,1)
                        }
                    }
                }
                // Booleans are stored as ints: 0 reads as false and any other value as true.
                val isToilet =      (source.readInt()!=0)
                val toiletFreeRoom= source.readString()
                val toiletLeftDisuse=    source.readString()
                val toiletRightDisuse=   source.readString()
                val guideDisplay=   source.readString()
                val phoneticName=   source.readString()
                val updateDate=     source.readString()
                val departmentCode= source.readString()
                val note=           source.readString()
                val remarks=        source.readString()

                var linkTarget : LinkTarget?=null
                // An int presence flag comes before the optional enum name: 0 leaves linkTarget
                // null and reads no string, while any other value reads a LinkTarget constant name
                // that must match exactly.
                if (source.readInt()!=0){
                    linkTarget= enumValueOf<LinkTarget>(source.readString()!!)
                }

                val facilityGroupName = source.readString()

                // Uses the same int-as-boolean encoding as isToilet.
                val isInAppMapDispFlg = (source.readInt()!=0)

                Facility(id!!,name!!,facilityGroupId!!,longitude!!,latitude!!,address,category!!,boxes,elevator!!,
                        tracks,zipCode,description,createDate,createUser,links,isToilet,toiletFreeRoom,
                        toiletLeftDisuse,toiletRightDisuse,guideDisplay,phoneticName,
                        updateDate,departmentCode,note,remarks,linkTarget,facilityGroupName,isInAppMapDispFlg)
            }
            // Coordinates and distance are read as doubles here, whereas case 25 reads longitude
            // and latitude as strings; the order is latitude first, then longitude.
            24 -> {
                val latitude=source.readDouble()
                val longitude=source.readDouble()
                val spotId=source.readString()
                val name=source.readString()
                val transportType= enumValueOf<TransportType>(source.readString()!!)
                val lineName=source.readString()
                val distance=source.readDouble()
                val url=source.readString()
                val recommendGroup=source.readString()
                val recommendOrder=source.readString()
                // spotId, name, lineName, url, recommendGroup and recommendOrder must all be
                // non-null, or construction throws.
                NearestSpotInfo(latitude,longitude,spotId!!,name!!,transportType,lineName!!,distance,url!!,recommendGroup!!,recommendOrder!!)

            }
            25 -> {
                val spotId=source.readString()
                val name=source.readString()
                val longitude=source.readString()
                val latitude=source.readString()
                val address=source.readString()
                val transportType= enumValueOf<TransportType>(source.readString()!!)
                val lineName=source.readString()
                val url=source.readString()
                val recommendGroup=source.readString()
                // Only longitude and address are forced non-null here; latitude and the other
                // strings pass through as read, even when null.
                PoiSearch(spotId,name,longitude!!,latitude,address!!,transportType,lineName,url,recommendGroup)
            }
            26 -> {
                val recommendCatID=source.readString()
                val recommendCatName=source.readString()
                // Both the category id and its name must be non-null.
                SpotCategoryInfo(recommendCatID!!,recommendCatName!!)
            }
            // The layout is an API name string, then an int count, then that many key and value
            // string pairs. A count of 2 followed by (a,1) and (b,2) gives {a=1, b=2} in parcel
            // order. A repeated key keeps its later value, and a null key or value throws at the
            // !!.
            27 -> {
                val apiName= source.readString()!!
                val size=source.readInt()
                // A negative size makes the LinkedHashMap constructor throw
                // IllegalArgumentException.
                val params:MutableMap<String,String> = LinkedHashMap(size)
                for (i in 0 until size){
                    val key=source.readString()!!
                    val value=source.readString()!!
                    params[key]=value
                }
                CacheKey(apiName,params)
            }
            28 -> {
                // The library reads its own options.
                GoogleSignInAccount.CREATOR.createFromParcel(source)
            }

            else -> {
                // The library reads its own options.
                Scope.CREATOR.createFromParcel(source)
            }
        }


    }

    /**
     * Allocates a null-filled array whose element class matches what read returns for the same
     * type value, so the array can hold the decoded objects; case 6 builds its element class by
     * reflection from the same class name that read uses.
     */
    private fun arrayFor(size: Int): Array<out Any?> {
        return when (type) {
            0 -> {arrayOfNulls<BottomSheetMyCollectionGroupItem?>(size)}
            1 -> arrayOfNulls<MediaBrowserCompat.MediaItem?>(size)
            2 -> arrayOfNulls<MediaDescriptionCompat?>(size)
            3 -> arrayOfNulls<MediaMetadataCompat?>(size)
            4 -> arrayOfNulls<RatingCompat?>(size)
            5 -> arrayOfNulls<MediaSessionCompat.QueueItem?>(size)
            6 -> java.lang.reflect.Array.newInstance(Class.forName("android.support.v4.media.session.MediaSessionCompat\$ResultReceiverWrapper"), size) as Array<Any?>
            7 -> arrayOfNulls<MediaSessionCompat.Token?>(size)
            8 -> arrayOfNulls<ParcelableVolumeInfo?>(size)
            9 -> arrayOfNulls<PlaybackStateCompat?>(size)
            10 -> arrayOfNulls<android.support.v4.os.e_2?>(size)
            11 -> arrayOfNulls<androidx.appcompat.widget.m_2?>(size)
            12 -> arrayOfNulls<androidx.appcompat.widget.q0_2?>(size)
            13 -> arrayOfNulls<androidx.fragment.app.b_2?>(size)
            14 -> arrayOfNulls<androidx.fragment.app.c_2?>(size)
            15 -> arrayOfNulls<androidx.fragment.app.a1_2?>(size)
            16 -> arrayOfNulls<androidx.fragment.app.g1_2?>(size)
            17 -> arrayOfNulls<androidx.fragment.app.j1_2?>(size)
            18 -> arrayOfNulls<z2_2?>(size)
            19 -> arrayOfNulls<DropDownItem?>(size)
            20 -> arrayOfNulls<ProfileParcel?>(size)
            21 -> arrayOfNulls<BadgeParcel?>(size)
            22 -> arrayOfNulls<GoogleMapOptions?>(size)
            23 -> arrayOfNulls<Facility?>(size)
            24 -> arrayOfNulls<NearestSpotInfo?>(size)
            25 -> arrayOfNulls<PoiSearch?>(size)
            26 -> arrayOfNulls<SpotCategoryInfo?>(size)
            27 -> arrayOfNulls<CacheKey?>(size)
            28 -> arrayOfNulls<GoogleSignInAccount>(size)
            else -> arrayOfNulls<Scope?>(size)
        }
    }

    /**
     * The cast is unchecked because T is erased, so a wrong pairing of T and type fails only when
     * the caller first uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = read(parcel) as T

    /**
     * The array keeps the element class chosen in arrayFor at runtime, even though the cast to
     * Array<T?> is unchecked here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayFor(size) as Array<T?>
}
