/*
 * Rebuilds a SearchResult.SpotInfoResult from a parcel that holds one NearestSpotInfo, and makes
 * null-filled arrays of that type.
 */
package zallato.`66`

import android.os.Parcel
import android.os.Parcelable
import app.spot.NearestSpotInfo

class RouteResultCreator : Parcelable.Creator<SearchResult.SpotInfoResult> {
  /**
   * A null NearestSpotInfo in the parcel throws through !! instead of producing a result.
   */
  public override fun createFromParcel(parcel: Parcel): SearchResult.SpotInfoResult = SearchResult.SpotInfoResult(
    parcel.readParcelable<NearestSpotInfo?>(SearchResult.SpotInfoResult::class.java.getClassLoader())!!)
  
  public override fun newArray(size: Int): Array<SearchResult.SpotInfoResult?> = arrayOfNulls<SearchResult.SpotInfoResult>(size)
}
