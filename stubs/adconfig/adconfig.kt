// adconfig: stand-in for the ads SDK's overlay ad configuration parcel (no ads are shown): an empty safe parcel.
package adconfig

import android.os.Parcel
import android.os.Parcelable
import app.core2.ParcelReader
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class OverlayAdConfig : AbstractSafeParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) =
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest))

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<OverlayAdConfig> {
            override fun createFromParcel(parcel: Parcel) =
                OverlayAdConfig().also { parcel.setDataPosition(ParcelReader.readHeader(parcel)) }
            override fun newArray(size: Int) = arrayOfNulls<OverlayAdConfig>(size)
        }
    }
}
