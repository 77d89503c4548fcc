/*
 * A cb_2 subclass whose constructor passes a binder, a string and an int to cb_2.
 */
package app.ui8;

import android.os.IBinder;

public final class RemoteBinderSession extends com.google.android.gms.internal.ads.cb_2 {
    public RemoteBinderSession(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
