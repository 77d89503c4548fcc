// Stand-ins for androidx.core (ResultReceiver)'s saved states that app.mycollection.ParcelCreator (R8's merged creator) builds from a parcel
// under their renamed names; the library's own classes are package-private, so these read nothing.
package android.support.v4.os

import android.os.Parcel

class e_2(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
