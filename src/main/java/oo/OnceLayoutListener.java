/*
 * Waits until a view has been laid out with a nonzero size, then hands it to a callback once and
 * unregisters itself from the view's tree observer.
 */
package oo;

import android.view.View;
import android.view.ViewTreeObserver;

import app.gateway.ResultWrapper;

import callback.ResultCallback;

public final class OnceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ResultWrapper holder;
    public final ResultCallback callback;

    public OnceLayoutListener(ResultWrapper holder, ResultCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        View v = (View) this.holder.view;
        // A layout pass that leaves either dimension at zero is ignored, so the listener stays
        // registered until a later pass gives a real size.
        if (v.getWidth() > 0 && v.getHeight() > 0) {
            this.callback.invoke(ResultWrapper.wrap(v));
            v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
