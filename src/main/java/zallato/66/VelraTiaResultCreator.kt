/*
 * Rebuilds a SearchResult.PlaceResult from six values read off a parcel in a fixed sequence, and
 * makes null-filled arrays of that type.
 */
package zallato.`66`

import android.os.Parcel
import android.os.Parcelable
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo
import app.rank.SpotPlace

class VelraTiaResultCreator : Parcelable.Creator<SearchResult.PlaceResult> {
  /**
   * Values are read in the order they were written. The SpotPlace and the first string are
   * required and throw through !! when null. The VelraTiaContentInfo and the last three strings
   * may be null.
   */
  public override fun createFromParcel(parcel: Parcel): SearchResult.PlaceResult = SearchResult.PlaceResult(
    parcel.readParcelable<SpotPlace?>(SearchResult.PlaceResult::class.java.getClassLoader())!!,
    parcel.readString()!!,
    parcel.readParcelable<VelraTiaContentInfo?>(SearchResult.PlaceResult::class.java.getClassLoader()),
    parcel.readString(),
    parcel.readString(),
    parcel.readString())

  public override fun newArray(size: Int): Array<SearchResult.PlaceResult?> = arrayOfNulls<SearchResult.PlaceResult>(size)
}
