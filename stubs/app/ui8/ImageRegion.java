// app.ui8.ImageRegion: the text recognizer's rotated rectangle parcel under its renamed name (left x, top y, width,
// height and the angle in degrees that the rectangle turns about its left-top corner), as app.ui8.DetectedObject holds
// it and norlalia.RectUtils reads it.
package app.ui8;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ImageRegion extends AbstractSafeParcelable {
    public final int zza;
    public final int zzb;
    public final int zzc;
    public final int zzd;
    public final float zze;

    public ImageRegion(int x, int y, int width, int height, float angle) {
        this.zza = x;
        this.zzb = y;
        this.zzc = width;
        this.zzd = height;
        this.zze = angle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(zza);
        parcel.writeInt(zzb);
        parcel.writeInt(zzc);
        parcel.writeInt(zzd);
        parcel.writeFloat(zze);
    }
}
