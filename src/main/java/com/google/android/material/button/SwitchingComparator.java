/*
 * Provides one Comparator whose ordering is picked by the kind and target given at construction:
 * buttons in a toggle group, camera surface configs, a two-argument function, a sequence of
 * selectors, or a wrapped comparator. Each kind casts the target to the type it expects, so a
 * mismatched pair throws ClassCastException on the first compare.
 */
package com.google.android.material.button;

import android.media.MediaCodec;

import app.camera.PreviewUseCase;

import com.google.android.gms.internal.ads.h1_2;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.comparisons.ComparisonsKt;
import v60.WrappedComparator;

public final class SwitchingComparator implements Comparator {
    public final int kind;
    public final Object target;

    public SwitchingComparator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int kind2 = this.kind;
        Object obj3 = this.target;
        switch (kind2) {
            case 0:
                // Orders by checked state, then pressed state, then position in the group.
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) obj3;
                MaterialButton materialButton = (MaterialButton) obj;
                MaterialButton materialButton2 = (MaterialButton) obj2;
                // Boolean order puts false first, so unchecked buttons sort before checked ones
                // and unpressed before pressed; remaining ties go to the lower child index.
                int compareTo = Boolean.valueOf(materialButton.checked).compareTo(Boolean.valueOf(materialButton2.checked));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        compareTo = Integer.compare(group.indexOfChild(materialButton), group.indexOfChild(materialButton2));
                    }
                }
                return compareTo;
            case 1:
                // Preview surfaces first, MediaCodec surfaces last.
                h1_2 sheetValue = (h1_2) obj3;
                androidx.camera.core.impl.f_2 config = (androidx.camera.core.impl.f_2) obj;
                androidx.camera.core.impl.f_2 config2 = (androidx.camera.core.impl.f_2) obj2;
                // Throws NullPointerException here when the target is null.
                sheetValue.getClass();
                int i = 1;
                // Ranks are 0, 1 and 2, and their difference gives the sign; preview against
                // MediaCodec yields 0 - 2 = -2.
                int i2 = config.a.j == MediaCodec.class ? 2 : config.a.j == PreviewUseCase.class ? 0 : 1;
                if (config2.a.j == MediaCodec.class) {
                    i = 2;
                } else if (config2.a.j == PreviewUseCase.class) {
                    i = 0;
                }
                return i2 - i;
            case 2:
                return ((Number) ((Function2) obj3).invoke(obj, obj2)).intValue();
            case 3:
                // Applies each selector in array order and stops at the first that differs; an
                // empty array or all ties give 0.
                int i3 = 0;
                for (Function1 function1 : (Function1[]) obj3) {
                    i3 = ComparisonsKt.compareValues((Comparable) function1.invoke(obj), (Comparable) function1.invoke(obj2));
                    if (i3 != 0) {
                        break;
                    }
                }
                return i3;
            default:
                // Nulls sort last.
                WrappedComparator comparator = (WrappedComparator) obj3;
                // Identical references, including two nulls, compare equal without calling the
                // wrapped comparator.
                if (obj == obj2) {
                    return 0;
                }
                if (obj == null) {
                    return 1;
                }
                if (obj2 == null) {
                    return -1;
                }
                return comparator.compare(obj, obj2);
        }
    }
}
