/*
 * Declares string, int, list and callback-registration queries that the implementing type
 * supplies.
 */
package androidx.camera.core.impl;

import java.util.List;
import java.util.concurrent.Executor;

import callbacks.Callback;

public interface y_2 {

    String b();

    int a();

    int e();

    String f();

    o1_2 h();

    List i(int i);

    int g(int i);

    void c(Executor executor, Callback callback);

    void j(k bundle);

    /**
     * By default returns this same instance.
     */
    default y_2 d() {
        return this;
    }
}
