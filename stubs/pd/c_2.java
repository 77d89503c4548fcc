// pd.c_2: the ads SDK's launcher intent info (zzb url, zzc mime type, zzd package, zze component, zzf flags, zzh a ready
// intent, zzi the launch result listener, zzj whether to report the launch result) under its renamed name, as
// ticket.detail.CardViewDelegate reads it; adoverlay.OverlayParams (the parcel the creators read) implements it. In Java
// so that the callers read its strings as the SDK types them.
package pd;

import android.content.Intent;

public interface c_2 {
    String getZzb();
    String getZzc();
    String getZzd();
    String getZze();
    String getZzf();
    Intent getZzh();
    h_2 getZzi();
    boolean getZzj();
}
