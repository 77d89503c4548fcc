// Stand-in for the app-set id request's parcel (Play services' app-set client is not served here): its two optional strings.
package params

import android.os.Parcel
import android.os.Parcelable

class ProfileParcel(@JvmField val version: String?, @JvmField val packageName: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeString(packageName)
    }

    override fun describeContents() = 0
}
