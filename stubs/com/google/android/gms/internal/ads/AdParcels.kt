// com.google.android.gms.internal.ads.zr: stand-in for the ads SDK's renamed version-info parcel that the ad
// overlay parcel carries (no ads are shown): an empty safe parcel.
package com.google.android.gms.internal.ads

import android.os.Parcel
import android.os.Parcelable
import app.core2.ParcelReader
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class zr : AbstractSafeParcelable() {
    /** Whether the overlay runs from the client jar: it does not, as no ad SDK is loaded. */
    @JvmField val zzd = false

    override fun writeToParcel(dest: Parcel, flags: Int) =
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest))

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<zr> {
            override fun createFromParcel(parcel: Parcel) = zr().also { parcel.setDataPosition(ParcelReader.readHeader(parcel)) }
            override fun newArray(size: Int) = arrayOfNulls<zr>(size)
        }
    }
}
