// pd.c_2: the ads SDK's launcher intent info parcel (zzb url, zzc mime type, zzd package, zze component, zzf flags,
// zzh a ready intent, zzj whether to report the launch result) under its renamed name; a plain stand-in (no ads are
// shown), in Java so that the callers read its strings as the SDK types them.
package pd;

import android.content.Intent;

public class c_2 {
    public String zzb;
    public String zzc;
    public String zzd;
    public String zze;
    public String zzf;
    public Intent zzh;
    public boolean zzj;
}
