/*
 * Runnable that delivers a string and a bundle from CustomTabsCallbackStub to its callback on the
 * main thread, choosing the callback method by kind.
 */
package app.customtabs;

import android.os.Bundle;

public final class ServiceMessageTask implements Runnable {
    public final String action;
    public final Bundle extras;
    public final int kind;
    public final CustomTabsCallbackStub service;

    public ServiceMessageTask(CustomTabsCallbackStub customTabsCallbackStub, String str, Bundle bundle, int kind) {
        this.kind = kind;
        this.service = customTabsCallbackStub;
        this.action = str;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0, posted for code 3, calls extraCallback. Any other kind, such as 1 for code 5,
        // calls onPostMessage.
        switch (this.kind) {
            case 0:
                this.service.callback.extraCallback(this.action, this.extras);
                break;
            default:
                this.service.callback.onPostMessage(this.action, this.extras);
                break;
        }
    }
}
