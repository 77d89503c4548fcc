// Stand-ins for fragment (back stack and fragment manager)'s saved states that app.mycollection.ParcelCreator (R8's merged creator) builds from a parcel
// under their renamed names; the library's own classes are package-private, so these read nothing.
package androidx.fragment.app

import android.os.Parcel

class b_2(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
class c_2(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
class a1_2(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
class g1_2(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
class j1_2(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
