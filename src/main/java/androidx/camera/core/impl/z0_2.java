/*
 * Hands each change on to an executor instead of handling it on the notifying thread, wrapping it
 * in a DispatchTask that also receives this observer.
 */
package androidx.camera.core.impl;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dispatch2.DispatchTask;
import items.ItemMeta;
import lifecycle.Observer;

/**
 * An observer which passes each change on to its executor.
 */
public final class z0_2 implements Observer {
    public final AtomicBoolean d = new AtomicBoolean(true);

    public final ItemMeta e;

    public final Executor i;

    public z0_2(Executor executor,
                ItemMeta callback) {
        this.i = executor;
        this.e = callback;
    }

    @Override
    public final void onChanged(Object t) {
        // Any value that is not an a1_2 throws ClassCastException here, before anything reaches
        // the executor.
        a1_2 value = (a1_2) t;
        DispatchTask task = new DispatchTask(3, this, value);
        i.execute(task);
    }

}
