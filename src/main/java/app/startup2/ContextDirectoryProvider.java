/*
 * Supplies a context-bound value lazily as a no-argument function, and the variant fixed at
 * construction picks which. Variants 0 and 1 return PreferencesFactory.create results for names
 * built from the package name plus a suffix. Variant 2 opens a store page with a VIEW intent, logs
 * it, and returns Unit. Variants 3 and 4 return files under firebaseSessions obtained through
 * n_2.a and passed to p_2.c. Variant 5 and any other value return the cache directory.
 */
package app.startup2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import jb.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sj.p_2;

import app.core2.n_2;

import app.ui8.EventLogger;
import common.PreferencesFactory;

public final class ContextDirectoryProvider implements Function0 {
    public final int variant;
    public final Context context;

    public ContextDirectoryProvider(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Context context = this.context;
        switch (i) {
            case 0:
                // For a package named a.b the name becomes a.b_encrypted_prefs; case 1 builds
                // a.b_myroute_prefs the same way.
                return PreferencesFactory.create(context, context.getPackageName() + "_encrypted_prefs");
            case 1:
                return PreferencesFactory.create(context, context.getPackageName() + "_myroute_prefs");
            case 2:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.transitapp")));
                // The event is logged only after startActivity returns, so if it throws, nothing
                // is logged.
                EventLogger.logExternalService("my route", "https://play.google.com/store/apps/details?id=com.example.transitapp");
                return Unit.INSTANCE;
            case 3:
                File sessionConfigsFile = n_2.a(context, "firebaseSessions/sessionConfigsDataStore.data");
                p_2.c(sessionConfigsFile);
                return sessionConfigsFile;
            case 4:
                File sessionFile = n_2.a(context, "firebaseSessions/sessionDataStore.data");
                p_2.c(sessionFile);
                return sessionFile;
            case 5:
                // Reading the field makes sure its holder class is initialized.
                Bitmap.Config[] validConfigs = g_2.a;
                File cacheDir = context.getCacheDir();
                // getCacheDir can return null, which makes this throw IllegalStateException.
                // Otherwise mkdirs creates the directory and any missing parents before it is
                // returned.
                if (cacheDir != null) {
                    cacheDir.mkdirs();
                    return cacheDir;
                }
                throw new IllegalStateException("cacheDir == null");
            default:
                Bitmap.Config[] defaultValidConfigs = g_2.a;
                File defaultCacheDir = context.getCacheDir();
                if (defaultCacheDir != null) {
                    defaultCacheDir.mkdirs();
                    return defaultCacheDir;
                }
                throw new IllegalStateException("cacheDir == null");
        }
    }
}
