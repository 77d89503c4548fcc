/*
 * Turns the IBinder handed over when a Custom Tabs service binds into a ServiceBinderInterface. It
 * wraps that interface in a CustomTabsSession together with the component name and passes it to
 * the subclass's onCustomTabsServiceConnected.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import aidl.ServiceBinderInterface;
import aidl.ServiceProxy;
import aidl.ServiceStub;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * Must be set before the system connects the service, because onServiceConnected throws
     * IllegalStateException while it is null.
     */
    public Context applicationContext;

    public abstract void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsSession customTabsSession);

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (this.applicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int transactionCode = ServiceStub.transactionCode;
        ServiceBinderInterface service = null;
        if (iBinder != null) {
            // A same-process binder returns its own interface object, and any other binder is
            // wrapped in a ServiceProxy that sends calls across processes. A null binder leaves
            // service null.
            IInterface localInterface = iBinder.queryLocalInterface(ServiceBinderInterface.DESCRIPTOR);
            if (localInterface != null && (localInterface instanceof ServiceBinderInterface)) {
                service = (ServiceBinderInterface) localInterface;
            } else {
                ServiceProxy proxy = new ServiceProxy();
                proxy.remote = iBinder;
                service = proxy;
            }
        }
        onCustomTabsServiceConnected(componentName, new CustomTabsSession(service, componentName));
    }
}
