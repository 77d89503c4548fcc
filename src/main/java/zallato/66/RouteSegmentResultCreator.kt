/*
 * Rebuilds a SearchResult.TrafficSpotInfoResult from a parcel that holds one PoiSearch, and makes
 * null-filled arrays of that type.
 */
package zallato.`66`

import android.os.Parcel
import android.os.Parcelable
import app.spot.PoiSearch

class RouteSegmentResultCreator : Parcelable.Creator<SearchResult.TrafficSpotInfoResult> {
  /**
   * Reading a null PoiSearch throws through !!, so the parcel must carry a non-null value.
   */
  public override fun createFromParcel(parcel: Parcel): SearchResult.TrafficSpotInfoResult =
    SearchResult.TrafficSpotInfoResult(parcel.readParcelable<PoiSearch?>(SearchResult.TrafficSpotInfoResult::class.java.getClassLoader())!!)
  
  public override fun newArray(size: Int): Array<SearchResult.TrafficSpotInfoResult?> =
    arrayOfNulls<SearchResult.TrafficSpotInfoResult>(size)
}
