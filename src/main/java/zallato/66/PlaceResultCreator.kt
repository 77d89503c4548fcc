/*
 * Rebuilds a SearchResult.RoutePlaceResult from a parcel that holds one RoutePlace, and makes
 * null-filled arrays of that type.
 */
package zallato.`66`

import android.os.Parcel
import android.os.Parcelable
import zallato.`fun`.myroute.data.repository.RoutePlace

class PlaceResultCreator : Parcelable.Creator<SearchResult.RoutePlaceResult> {
  /**
   * If the parcel holds a null RoutePlace, the !! throws a NullPointerException and no result is
   * built.
   */
  public override fun createFromParcel(parcel: Parcel): SearchResult.RoutePlaceResult = SearchResult.RoutePlaceResult(
    parcel.readParcelable<RoutePlace?>(SearchResult.RoutePlaceResult::class.java.getClassLoader())!!)
  
  public override fun newArray(size: Int): Array<SearchResult.RoutePlaceResult?> = arrayOfNulls<SearchResult.RoutePlaceResult>(size)
}
