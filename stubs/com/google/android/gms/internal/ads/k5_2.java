// Maps k5_2, R8's outlined helpers filed under this package, onto the served Compose runtime and layout and plain Java: a layout node's key hash, a weighted spacer, string joins.
package com.google.android.gms.internal.ads;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.ComposeUtils;

public final class k5_2 {
    private k5_2() {}

    /** Sets a new node's composite key hash, then runs the node's reconcile block. */
    public static void n(int hash, Composer composer, Function2 setHash, Composer nodeComposer, Function1 reconcile) {
        ComposeUtils.set(hash, setHash, composer);
        ComposeUtils.reconcile(reconcile, nodeComposer);
    }

    public static void s(int hash, Composer composer, Function2 setHash, Composer nodeComposer, Function1 reconcile) {
        n(hash, composer, setHash, nodeComposer, reconcile);
    }

    /** A spacer taking the given weight of its row or column. */
    public static void l(float weight, boolean fill, Composer composer) {
        SpacerKt.Spacer(new LayoutWeightElement(weight, fill), composer, 0);
    }

    /** The three strings joined. */
    public static String g(String first, String second, String third) {
        return first + second + third;
    }

    /** a / b * 2 + c: the NV21 buffer size for a luma plane of a and chroma step b. */
    public static int q(int a, int b, int c) {
        return a / b * 2 + c;
    }

    /** The cast that a loop over a set of the wrong element type fails with, at its first element. */
    public static ClassCastException e(Iterator<?> iterator) {
        iterator.next();
        return new ClassCastException();
    }
}
