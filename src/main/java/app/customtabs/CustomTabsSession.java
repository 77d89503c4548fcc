/*
 * Holds a connected service and its component name, and opens callback sessions on that service by
 * registering a CustomTabsCallbackStub and packaging the result in a SessionHandle.
 */
package app.customtabs;

import android.content.ComponentName;
import android.os.RemoteException;

import aidl.ServiceBinderInterface;

public final class CustomTabsSession {
    public final ComponentName componentName;
    public final ServiceBinderInterface service;

    public CustomTabsSession(ServiceBinderInterface service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public final com.google.firebase.messaging.SessionHandle newSession(CustomTabsCallback customTabsCallback) {
        ServiceBinderInterface service = this.service;
        // A new stub is built for each session, so each session's callback arrives through its own
        // binder.
        CustomTabsCallbackStub customTabsCallbackStub = new CustomTabsCallbackStub(customTabsCallback);
        try {
            // A false answer and a RemoteException both return null. The service field must be
            // non-null at this point.
            if (!service.newSession(customTabsCallbackStub)) {
                return null;
            }
            com.google.firebase.messaging.SessionHandle sessionHandle = new com.google.firebase.messaging.SessionHandle();
            sessionHandle.lock = new Object();
            sessionHandle.service = service;
            sessionHandle.callback = customTabsCallbackStub;
            sessionHandle.componentName = this.componentName;
            return sessionHandle;
        } catch (RemoteException unused) {
            return null;
        }
    }
}
