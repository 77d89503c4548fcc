package parceldata

import android.os.Parcel

/** What ticket.ParcelCreator gives for a kind it has no class for; it reads nothing from [parcel]. */
class UnknownParcelable(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
