// com.google.android.gms.ads.internal.overlay: stand-in for the ads SDK's ad overlay parcel that ticket.ParcelCreator
// (kind 28) reads (no ads are shown); it writes the field-numbered layout that case reads.
package com.google.android.gms.ads.internal.overlay

import adconfig.OverlayAdConfig
import adoverlay.OverlayParams
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.core2.ParcelWriter as P
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.internal.ads.zr
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as W

class AdOverlayInfoParcel(
    @JvmField val overlayParams: OverlayParams?, val binder3: IBinder?, val binder4: IBinder?, val binder5: IBinder?,
    val binder6: IBinder?, @JvmField val headline: String?, val flag8: Boolean, val string9: String?, val binder10: IBinder?,
    @JvmField val orientation: Int, val int12: Int, val string13: String?, val versionInfo: zr?, val string16: String?,
    val adConfig: OverlayAdConfig?, val binder18: IBinder?, val string19: String?, val string24: String?,
    val string25: String?, val binder26: IBinder?, val binder27: IBinder?, val binder28: IBinder?, val flag29: Boolean,
) : AbstractSafeParcelable() {
    // The fields as app.modules.OptionalModules reads them: the launcher info (zza), the overlay kind (zzk) and the
    // version info (zzm). No ad client sits behind the binders, so the listeners (zzb, zzc, zzi, zzu) are absent and
    // the ad view (zzd) has no activity.
    val zza: pd.c_2? get() = overlayParams
    val zzb: ClickListener? get() = null
    val zzc: Any? get() = null
    val zzd: AdView get() = AdView
    val zzi: pd.a_2? get() = null
    val zzk: Int get() = int12
    val zzm: zr get() = versionInfo ?: zr()
    val zzu: OverlayListener? get() = null

    fun interface ClickListener { fun onClicked() }

    fun interface OverlayListener { fun f() }

    object AdView { fun zzi(): android.app.Activity? = null }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = W.beginObjectHeader(dest)
        P.writeParcelable(dest, 2, overlayParams, flags)
        listOf(binder3, binder4, binder5, binder6).forEachIndexed { i, b -> P.writeBinder(dest, i + 3, b) }
        P.writeString(dest, 7, headline); W.writeBoolean(dest, 8, flag8); P.writeString(dest, 9, string9)
        P.writeBinder(dest, 10, binder10); W.writeInt(dest, 11, orientation); W.writeInt(dest, 12, int12)
        P.writeString(dest, 13, string13); P.writeParcelable(dest, 14, versionInfo, flags)
        P.writeString(dest, 16, string16); P.writeParcelable(dest, 17, adConfig, flags)
        P.writeBinder(dest, 18, binder18); P.writeString(dest, 19, string19)
        P.writeString(dest, 24, string24); P.writeString(dest, 25, string25)
        listOf(binder26, binder27, binder28).forEachIndexed { i, b -> P.writeBinder(dest, i + 26, b) }
        W.writeBoolean(dest, 29, flag29)
        W.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AdOverlayInfoParcel> = ticket.ParcelCreator(28)
    }
}
