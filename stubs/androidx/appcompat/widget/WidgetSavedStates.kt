// Stand-ins for appcompat (widget)'s saved states that app.mycollection.ParcelCreator (R8's merged creator) builds from a parcel
// under their renamed names; the library's own classes are package-private, so these read nothing.
package androidx.appcompat.widget

import android.os.Parcel

class m_2(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
class q0_2(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
