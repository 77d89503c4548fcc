package activity.result

import android.os.Parcel

/** What a merged parcel creator gives for a kind it has no class for; it reads nothing from [parcel]. */
class ParcelFallback(@Suppress("UNUSED_PARAMETER") parcel: Parcel)
