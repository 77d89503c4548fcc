/*
 * Builds registration and listener-tracking objects: a Registration for ProvidedService whose
 * factory wraps a new ProvidedService, a ListenerHolder with a LooperExecutor for the given
 * Looper, keyed by object and type string, and a standalone ListenerKey for a LocationCallback.
 */
package app.core2;

import android.os.Looper;
import app.support.CompositeCallback;
import builders.RegistrationBuilder;
import com.google.android.gms.common.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationCallback;
import executors.LooperExecutor;
import listeners.ListenerKey;
import registration.Registration;
import services.ProvidedService;

public abstract class ListenerRegistry {
    public static Registration buildRegistration() {
        ProvidedService service = new ProvidedService(0);
        RegistrationBuilder builder = Registration.builder(ProvidedService.class);
        builder.factory = new CompositeCallback(service, 9);
        return builder.build();
    }

    public static ListenerHolder createListenerHolder(Object obj, Looper looper, String str) {
        // A null looper or an empty type string fails through Preconditions, which throws; the
        // looper is checked before the holder is created, the string only after the executor is
        // set.
        Preconditions.checkNotNull(looper, "Looper must not be null");
        ListenerHolder holder = new ListenerHolder();
        holder.executor = new LooperExecutor(looper);
        Preconditions.checkNotEmpty(str);
        holder.listenerKey = new ListenerKey(obj, str);
        return holder;
    }

    public static ListenerKey createListenerKey(LocationCallback listener, String str) {
        // Both checks run before the key is created, so an invalid listener or type string never
        // produces a key.
        Preconditions.checkNotNull(listener, "Listener must not be null");
        Preconditions.checkNotEmpty(str, "Listener type must not be empty");
        return new ListenerKey(listener, str);
    }
}
