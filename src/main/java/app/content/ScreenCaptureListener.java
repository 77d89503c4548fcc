/*
 * Bridges Android's activity screen-capture callback to a Kotlin no-argument function, calling it
 * each time a capture is reported.
 */
package app.content;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class ScreenCaptureListener implements Activity.ScreenCaptureCallback {

    public ScreenCaptureListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onScreenCaptured() {
        Function0 function0 = this.callback;
        function0.invoke();
    }

    public final Function0 callback;
}
