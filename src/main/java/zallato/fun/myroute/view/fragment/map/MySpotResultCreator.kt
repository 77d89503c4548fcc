/*
 * Rebuilds a SearchResult.MySpotResult from a Parcel by reading its one wrapped Parcelable, and
 * creates null-filled arrays of it.
 */
package zallato.`fun`.myroute.view.fragment.map

import android.os.Parcel
import android.os.Parcelable

class MySpotResultCreator : Parcelable.Creator<SearchResult.MySpotResult> {
    override fun createFromParcel(parcel: Parcel): SearchResult.MySpotResult {
        // Throws if the parcel holds null here.
        return SearchResult.MySpotResult(parcel.readParcelable(
            SearchResult.MySpotResult::class.java.classLoader)!!)
    }

    override fun newArray(size: Int): Array<SearchResult.MySpotResult?> {
        return arrayOfNulls(size)
    }
}
