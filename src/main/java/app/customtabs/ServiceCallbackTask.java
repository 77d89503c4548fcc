/*
 * Runnable that CustomTabsCallbackStub posts to the main thread for codes 9, 10, 11 and 12, with
 * kind 1, 2, 3 and 0 respectively.
 */
package app.customtabs;

import android.os.Bundle;

public final class ServiceCallbackTask implements Runnable {
    public final int kind;
    public final CustomTabsCallbackStub service;

    public ServiceCallbackTask(CustomTabsCallbackStub customTabsCallbackStub, Bundle bundle, int kind) {
        this.kind = kind;
        this.service = customTabsCallbackStub;
    }

    public ServiceCallbackTask(CustomTabsCallbackStub customTabsCallbackStub, int first, int second, int third, int fourth, int fifth, Bundle bundle) {
        // The six-argument constructor always sets kind to 2.
        this.kind = 2;
        this.service = customTabsCallbackStub;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every kind only dereferences the callback, which throws NullPointerException if it is
        // null; the stub posts these tasks only when the callback is non-null.
        CustomTabsCallback customTabsCallback = this.service.callback;
        switch (this.kind) {
            case 0:
                customTabsCallback.getClass();
                break;
            case 1:
                customTabsCallback.getClass();
                break;
            case 2:
                customTabsCallback.getClass();
                break;
            default:
                customTabsCallback.getClass();
                break;
        }
    }
}
