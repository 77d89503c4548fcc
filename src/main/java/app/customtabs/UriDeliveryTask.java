/*
 * Runnable posted by CustomTabsCallbackStub for code 6 that passes the request code, URI, flag and
 * extras unchanged to onRelationshipValidationResult on the main thread.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class UriDeliveryTask implements Runnable {
    public final boolean flag;
    public final Bundle extras;
    public final int requestCode;
    public final CustomTabsCallbackStub service;
    public final Uri uri;

    public UriDeliveryTask(CustomTabsCallbackStub customTabsCallbackStub, int requestCode, Uri uri, boolean flag, Bundle bundle) {
        this.service = customTabsCallbackStub;
        this.requestCode = requestCode;
        this.uri = uri;
        this.flag = flag;
        this.extras = bundle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The stub posts this task only while its callback is non-null.
        this.service.callback.onRelationshipValidationResult(this.requestCode, this.uri, this.flag, this.extras);
    }
}
