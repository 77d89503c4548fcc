/*
 * Loads bitmaps from the app's assets under the trs_icon folder and exposes a lazily created
 * AppConfig. loadIcon reads the shared context from AppContextHolder, so it only succeeds once
 * that holder is set.
 */
package app.content;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import common.LazyHolder;

import app.mycollection.ConstantSupplier;

import perf.PerfLogger;

import kotlin.LazyKt__LazyJVMKt;

import app.ui7.AppContextHolder;

import config.AppConfig;

public abstract class AssetIcons {

    public static AppConfig getInstance() {
        return (AppConfig) lazyInstance.getValue();
    }

    public static Bitmap loadIcon(String s) {
        Bitmap bitmap = null;
        // A null or empty name returns null before any asset access.
        if(s == null || s.length() == 0) return null;

        try {
            Context context = AppContextHolder.context;
            if (context == null) {
                // Thrown only to be caught below, so a missing context yields a logged null.
                throw new NullPointerException("should be initialized in application");
            }
            AssetManager mgr = context.getAssets();
            InputStream is = mgr != null ? mgr.open("trs_icon/" + s) : null;
            try {
                bitmap = BitmapFactory.decodeStream(is);
            } finally {
                // Closing in finally frees the stream even if decoding throws.
                if (is != null) is.close();
            }
        }
        catch(Exception e) {
            PerfLogger.logger.l(new Object[0]);
        }
        return bitmap;
    }

    public static final LazyHolder lazyInstance = LazyKt__LazyJVMKt.b(new ConstantSupplier(7, (byte) 0));
}
