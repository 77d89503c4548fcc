/*
 * Describes one capture session configuration. The constructor wraps three of its lists as
 * read-only views, and a() builds an empty configuration. b() walks the a list and flattens each
 * entry's a field and its b items into one read-only list. Field a is stored exactly as given. The
 * lists behind c, d and e stay writable through the caller's references, so changes made there
 * show through these views.
 */
package androidx.camera.core.impl;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Configuration for a capture session.
 *
 * 捕获会话配置
 */
public final class y1_2 {

    /**
     * Arrays.asList returns a fixed-size list: set() works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List i = Arrays.asList(
            CameraDevice.TEMPLATE_PREVIEW, CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG,
            CameraDevice.TEMPLATE_RECORD);

    /**
     * Each element must be an f_2, because b() casts every element and would throw
     * ClassCastException on any other type.
     */
    public final ArrayList a;

    /**
     * Read-only view over the constructor's list; writes must go through the original list.
     */
    public final List c;

    public final List d;

    public final List e;

    public final j0 g;

    public final u1_2 f;

    public final InputConfiguration h;

    public final f_2 b;

    public y1_2(ArrayList sessionType,
                ArrayList repeatingCaptures,
                ArrayList singleCaptures,
                ArrayList sessionStates,
                j0 parameters,
                u1_2 template,
                InputConfiguration inputConfig,
                f_2 type) {
        this.a = sessionType;
        this.c = Collections.unmodifiableList(repeatingCaptures);
        this.d = Collections.unmodifiableList(singleCaptures);
        this.e = Collections.unmodifiableList(sessionStates);
        this.f = template;
        this.g = parameters;
        this.h = inputConfig;
        this.b = type;
    }

    public static y1_2 a() {
        // Every list starts empty and template, input configuration and type are null, so callers
        // must handle null for h, f and b.
        ArrayList surfaces = new ArrayList<>();
        ArrayList repeatingCaptures = new ArrayList<>(0);
        ArrayList singleCaptures = new ArrayList<>(0);
        ArrayList sessionStates = new ArrayList<>(0);
        HashSet requiredSurface = new HashSet<>();
        c1_2 dummyCaptureStage = c1_2.d();
        ArrayList captureCallbacks = new ArrayList<>();
        e2_2 sourceBundle = e1_2.a();
        Object defaultParameters = j0.h;
        ArrayList surfaceList = new ArrayList<>(requiredSurface);
        i1_2 captureBundle = i1_2.a(dummyCaptureStage);
        ArrayList callbackList = new ArrayList<>(captureCallbacks);
        e2_2 emptyBundle = e2_2.b;
        // Copy every entry of the source bundle into a new bundle.
        ArrayMap copiedValues = new ArrayMap<>();
        ArrayMap sourceValues = sourceBundle.a;
        for (String key : (Set<String>) sourceValues.keySet()) {
            copiedValues.put(key, sourceValues.get(key));
        }
        e2_2 copiedBundle = new e2_2(copiedValues);
        // The j0 receives an empty surface list, the stage from c1_2.d(), -1, no callbacks, false,
        // the copied bundle and null.
        j0 parameters = new j0(surfaceList, captureBundle, -1, callbackList, false, copiedBundle, null);

        return new y1_2(
                surfaces,
                repeatingCaptures,
                singleCaptures,
                sessionStates,
                parameters,
                null, /* template */
                null, /* inputConfiguration */
                null /* type */
        );
    }

    /**
     * Returns the primary item of every entry, each followed by the items the entry holds,
     * as an unmodifiable list.
     */
    public final List b() {
        // Keeps entry order, with each entry's a value placed just before its items. Entries A
        // with items [x, y] and B with none give [A.a, x, y, B.a]; an empty a list gives an empty
        // list.
        List allDeferrableSurfaceList = new ArrayList<>();
        ArrayList sessionType = this.a;
        for (Object entry : sessionType) {
            f_2 sessionType2 = (f_2) entry;
            allDeferrableSurfaceList.add(sessionType2.a);
            List<n0_2> itemList = sessionType2.b;
            for (n0_2 itemList2 : itemList) {
                allDeferrableSurfaceList.add(itemList2);
            }
        }
        return Collections.unmodifiableList(allDeferrableSurfaceList);
    }

}
