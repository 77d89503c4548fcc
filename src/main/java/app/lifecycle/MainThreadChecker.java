/*
 * Guards work that must run on the main thread. The main looper's thread is cached once in
 * DetectionManager and compared with the calling thread. The check then requires the left set to
 * be empty.
 */
package app.lifecycle;

import android.os.Looper;

import com.google.android.gms.internal.ads.k5_2;

import java.util.HashSet;
import java.util.Iterator;

import app.dispatch4.DetectionManager;

public final class MainThreadChecker {
    public final HashSet left = new HashSet<>();

    public final void requireEmpty() {
        // The main thread is looked up only on the first call and reused afterwards.
        if (DetectionManager.mainThread == null) {
            DetectionManager.mainThread = Looper.getMainLooper().getThread();
        }
        Thread currentThread = Thread.currentThread();
        Thread result = DetectionManager.mainThread;
        // This is a reference comparison; any other thread fails here, before the set is looked
        // at.
        if (currentThread != result) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.left.iterator();
        // Any element makes the first pass throw, so the method returns normally only when the set
        // is empty.
        while (iterator.hasNext()) {
            throw k5_2.e(iterator);
        }
    }
}
