// com.google.android.gms.internal.ads.h81: the crash reporter's feature flags (collect reports, ANRs, build ids) under
// the renamed name that app.hilt.ext.UrlConnectionStack builds, mapped onto the served class.
package com.google.android.gms.internal.ads;

import com.google.firebase.crashlytics.internal.settings.Settings;

public final class h81 extends Settings.FeatureFlagData {
    public h81(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        super(collectReports, collectAnrs, collectBuildIds);
    }
}
