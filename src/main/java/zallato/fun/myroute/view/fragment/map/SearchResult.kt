/*
 * Wraps several kinds of map search hits (route places, saved spots, places, nearest-spot info and
 * POI search entries) behind one latLng, name and placeId surface, so map code can show and pass
 * any of them alike. Each subclass holds one source object and computes these three properties
 * from it on every read, so they follow later changes to that object. Each subclass also makes
 * itself Parcelable by writing its wrapped object, and PlaceResult also writes its extra fields.
 * Unparceling force-unwraps the wrapped object, so a null read throws instead of building an empty
 * result.
 */
package zallato.`fun`.myroute.view.fragment.map

import android.os.Parcel
import android.os.Parcelable
import app.rank.Favoritable
import app.rank.Favoritable2
import app.rank.SpotPlace
import app.spot.NearestSpotInfo
import app.spot.PoiSearch
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import zallato.`fun`.myroute.data.repository.RoutePlace

/**
 * The parent is abstract, so Parcel rebuilds the concrete subclass through that subclass's own
 * CREATOR.
 */
sealed class SearchResult : Parcelable {

    abstract val latLng: LatLng
    abstract val name: String
    /**
     * Null means no id; RoutePlaceResult and PlaceResult turn an empty id into null, so callers
     * need only a null check.
     */
    abstract val placeId: String?

    data class RoutePlaceResult(val routePlace: RoutePlace) : SearchResult() {
        override val latLng: LatLng
            get() = LatLng(routePlace.lat, routePlace.lng)
        override val name: String
            get() = routePlace.name ?: ""
        override val placeId: String?
            get() = if (routePlace.placeId.isNullOrEmpty()) null else routePlace.placeId

        // Zero means the parcel holds no file descriptors or other special objects.
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the wrapped RoutePlace is written, so it is the whole parcelled state.
            dest.writeParcelable(routePlace, flags)
        }

        // Naming the companion CREATOR exposes the static CREATOR field that Parcel looks up when
        // unparceling.
        companion object CREATOR : Parcelable.Creator<RoutePlaceResult> {
            override fun createFromParcel(parcel: Parcel): RoutePlaceResult {
                // The RoutePlace class loader is needed to load that class while reading; a null
                // read throws on the !!.
                return RoutePlaceResult(
                    parcel.readParcelable(RoutePlace::class.java.classLoader)!!
                )
            }

            /**
             * Parcel fills the null slots of this array itself.
             */
            override fun newArray(size: Int): Array<RoutePlaceResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class MySpotResult(val spot: MySpot) : SearchResult() {
        override val latLng: LatLng
            get() = LatLng(spot.lat.toDouble(), spot.lng.toDouble())
        /**
         * Falls back to the address when there is no label.
         */
        override val name: String
            get() = spot.label ?: spot.spotAddress
        override val placeId: String?
            get() = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(spot, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MySpotResult> = MySpotResultCreator()
        }
    }

    /**
     * Only firstVelraTiaContentInfo is var, so content info can be attached after the result is
     * built. As a constructor property it still counts in equals and hashCode.
     */
    data class PlaceResult(
        val place: SpotPlace,
        val preferredName: String? = null,
        var firstVelraTiaContentInfo : VelraTiaContentInfo? = null,
        val mobPointCd: String? = null,
        val trsType:String? = null,
        val trsFacilityType:String? = null,
    ) : SearchResult(),
        Favoritable,
        Favoritable2 {
        /**
         * Reading latLng throws if the place has no coordinates.
         */
        override val latLng: LatLng
            get() = place.latLng!!
        /**
         * For example, with preferredName "" and place.name null, an address "1 Main St" gives "1
         * Main St". A preferredName of "Home" overrides both.
         */
        override val name: String
            get() = if (preferredName.isNullOrEmpty()) place.name ?: (place.address ?: "") else preferredName
        override val placeId: String?
            get() = if (place.id.isNullOrEmpty()) null else place.id

        /**
         * Favorite state lives only in firstVelraTiaContentInfo. Without it this reports false
         * and setFavorite does nothing.
         */
        override var isFavorite: Boolean
            get() = firstVelraTiaContentInfo?.isFavorite ?: false
            set(favorite) { firstVelraTiaContentInfo?.isFavorite = favorite }
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Write order must match the read order in createFromParcel exactly: place, preferredName,
         * event info, mobPointCd, trsType, trsFacilityType. Reordering either side shifts every
         * later field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(place, flags)
            dest.writeString(preferredName)
            // The content info may be null; writeParcelable records the null, so the reader gets
            // null back.
            dest.writeParcelable(firstVelraTiaContentInfo,flags)
            dest.writeString(mobPointCd)
            dest.writeString(trsType)
            dest.writeString(trsFacilityType)
        }

        companion object CREATOR : Parcelable.Creator<PlaceResult> {
            override fun createFromParcel(parcel: Parcel): PlaceResult {
                // Arguments are read in the order writeToParcel wrote them. A null place in the
                // parcel throws here rather than building a result without a place.
                return PlaceResult(
                    parcel.readParcelable(SpotPlace::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readParcelable(VelraTiaContentInfo::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PlaceResult?> {
                return arrayOfNulls(size)
            }
        }
    }
    data class SpotInfoResult(
        val spot: NearestSpotInfo
    ) : SearchResult() {
        override val latLng: LatLng
            get() = LatLng(spot.lat, spot.lng)
        override val name: String
            get() = spot.name
        /**
         * Spot-info results carry no place id.
         */
        override val placeId: String?
            get() = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(spot, flags)
        }

        companion object CREATOR : Parcelable.Creator<SpotInfoResult> {
            override fun createFromParcel(parcel: Parcel): SpotInfoResult {
                return SpotInfoResult(
                    parcel.readParcelable(NearestSpotInfo::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<SpotInfoResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class TrafficSpotInfoResult(
        val spot: PoiSearch
    ) : SearchResult() {
        /**
         * A missing coordinate becomes 0.0, so lat null with lng 139.7 gives LatLng(0.0, 139.7).
         */
        override val latLng: LatLng
            get() = LatLng(spot.lat?.toDouble() ?: 0.0, spot.lng?.toDouble() ?: 0.0)
        override val name: String
            get() = spot.name
        /**
         * POI results also report no place id.
         */
        override val placeId: String?
            get() = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(spot, flags)
        }

        companion object CREATOR : Parcelable.Creator<TrafficSpotInfoResult> {
            override fun createFromParcel(parcel: Parcel): TrafficSpotInfoResult {
                return TrafficSpotInfoResult(
                    parcel.readParcelable(PoiSearch::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<TrafficSpotInfoResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
