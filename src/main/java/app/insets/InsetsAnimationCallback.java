/*
 * Follows window inset animations on behalf of an InsetsOverlay and passes their progress on to
 * the overlay's controllers. onPrepare raises every controller's pending count for an animation
 * whose type mask overlaps 0x207. onStart records which sides change between the animation's two
 * bounds. onProgress turns those records into a per-side alpha and a per-side fraction of the
 * controller's target insets, and applies them to matching entries. onEnd drops the record and
 * lowers pending, finishing a controller when its count falls from positive to zero. The typeMasks
 * map is the state shared by onStart, onProgress and onEnd, keyed by animation object.
 */
package app.insets;

import android.graphics.RectF;
import android.view.View;
import android.view.WindowInsetsAnimation;

import app.bridge.AnalyticsConfig;
import app.compat.view.InsetsAnimation;
import app.compat.view.WindowInsetsCompat;
import app.views.ViewHolder;

import com.google.android.gms.internal.ads.gw0;

import app.graphics.Insets2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends AnalyticsConfig {
    public final InsetsOverlay overlay;
    /**
     * Maps each animation accepted by onStart to its changed-side bits (left 1, top 2, right 4,
     * bottom 8); onEnd removes the entry.
     */
    public final HashMap typeMasks = new HashMap();

    public InsetsAnimationCallback(InsetsOverlay overlay) {
        super(0, 3);
        this.overlay = overlay;
    }

    @Override
    public final void onEnd(InsetsAnimation insetsAnimation) {
        ArrayList controllers = overlay.controllers;
        // 0x207: the inset types this overlay reacts to
        int android_typeMask = ((WindowInsetsAnimation) insetsAnimation.impl.platform)
                .getTypeMask() & 0x207;

        if (android_typeMask != 0) {
            typeMasks.remove(insetsAnimation);

            for (int i = controllers.size() - 1; i >= 0; --i) {
                InsetsController controller = (InsetsController) controllers.get(i);
                // finish runs only when the count moves from positive to zero, so a controller
                // raised to 2 by two onPrepare calls needs two onEnd calls before it finishes.
                boolean wasActive = controller.pending > 0;
                int remaining = --controller.pending;
                if (wasActive && remaining == 0) {
                    controller.finish();
                }
            }
        }
    }

    @Override
    public final void onPrepare(InsetsAnimation insetsAnimation) {
        ArrayList controllers = overlay.controllers;
        int android_typeMask = ((WindowInsetsAnimation) insetsAnimation.impl.platform)
                .getTypeMask() & 0x207;
        if (android_typeMask != 0) {
            for (int i = controllers.size() - 1; i >= 0; --i) {
                InsetsController controller = (InsetsController) controllers.get(i);
                controller.pending++;
            }
        }
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat windowInsetsCompat,
        List list) {
        ArrayList controllers = overlay.controllers;
        // Every side starts at alpha 1, and only sides changed by a recorded animation take that
        // animation's alpha. The loop runs from the end of the list to the front, so when two
        // animations change the same side, the one at the lower index wins.
        RectF rectF = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        int animatingMask = 0;

        for (int x = list.size() - 1; x >= 0; x--) {
            InsetsAnimation insetsAnimation = (InsetsAnimation) list.get(x);
            Integer savedMask = (Integer) typeMasks.get(insetsAnimation);
            // No record means onStart skipped this animation because its type mask missed 0x207,
            // so it adds nothing here.
            if (savedMask == null) {
                continue;
            }
            int typeMask = savedMask;
            float alpha =
                ((WindowInsetsAnimation) insetsAnimation.impl.platform).getAlpha();
            if ((typeMask & 1) != 0) rectF.left = alpha;
            if ((typeMask & 2) != 0) rectF.top = alpha;
            if ((typeMask & 4) != 0) rectF.right = alpha;
            if ((typeMask & 8) != 0) rectF.bottom = alpha;
            animatingMask |= typeMask;
        }

        // 519 is 0x207, the same mask the other callbacks test.
        Insets2 trackedInsets = windowInsetsCompat.impl.getInsets(519);
        Insets2 extraInsets = windowInsetsCompat.impl.getInsets(64);

        // Report the progress of each side to the controllers' entries
        Insets2 currentInsets = Insets2.pairOf(trackedInsets, extraInsets);

        for (int i = controllers.size() - 1; i >= 0; --i) {
            InsetsController controller = (InsetsController) controllers.get(i);
            Insets2 targetInsets = controller.targetInsets;
            ArrayList entries = controller.entries;

            for (int j = entries.size() - 1; j >= 0; --j) {
                AnimationTypeEntry entry = (AnimationTypeEntry) entries.get(j);
                int entryMask = entry.typeMask;
                // An entry is updated only if its mask shares a bit with a side that some recorded
                // animation is changing.
                if ((entryMask & animatingMask) == 0) continue;

                AnimationControl control = entry.control;
                // On the first progress that reaches an entry, its control is marked started and
                // the dispatcher's primary view is made visible (0 is View.VISIBLE).
                if (!control.started) {
                    control.started = true;
                    ViewHolder dispatcher = control.dispatcher;
                    if (dispatcher != null) {
                        ((View) dispatcher.primary).setVisibility(0);
                    }
                }

                // Only single-side masks (1, 2, 4 or 8) match a case; a combined mask such as 3
                // passes the filter above but receives no update.
                switch (entryMask) {
                    case 1:
                        // The fraction is the current inset divided by the target, e.g. current
                        // 150 over target 300 gives 0.5. A target of 0 or less skips the fraction
                        // to avoid dividing by zero, but the alpha is still set.
                        if (targetInsets.left > 0) {
                            entry.setFraction((float) currentInsets.left / (float) targetInsets.left);
                        }
                        entry.setAlpha(rectF.left);
                        break;
                    case 2:
                        if (targetInsets.top > 0) {
                            entry.setFraction((float) currentInsets.top / (float) targetInsets.top);
                        }
                        entry.setAlpha(rectF.top);
                        break;
                    case 4:
                        if (targetInsets.right > 0) {
                            entry.setFraction((float) currentInsets.right / (float) targetInsets.right);
                        }
                        entry.setAlpha(rectF.right);
                        break;
                    case 8:
                        if (targetInsets.bottom > 0) {
                            entry.setFraction((float) currentInsets.bottom / (float) targetInsets.bottom);
                        }
                        entry.setAlpha(rectF.bottom);
                        break;
                }
            }
        }
        return windowInsetsCompat;
    }

    @Override
    public final gw0 onStart(InsetsAnimation insetsAnimation, gw0 animationBounds) {
        gw0 bounds = animationBounds;
        int android_typeMask = ((WindowInsetsAnimation) insetsAnimation.impl.platform)
                .getTypeMask() & 0x207;
        if (android_typeMask != 0) {
            Insets2 lowerBound = (Insets2) bounds.i;
            Insets2 upperBound = (Insets2) bounds.e;

            // Bit per side whose inset changes during the animation
            int changedMask = 0;
            if (lowerBound.left != upperBound.left) {
                changedMask = 1;
            }
            if (lowerBound.top != upperBound.top) {
                changedMask |= 2;
            }
            if (lowerBound.right != upperBound.right) {
                changedMask |= 4;
            }
            if (lowerBound.bottom != upperBound.bottom) {
                changedMask |= 8;
            }
            // A mask of 0 is still stored; onProgress then finds the record but changes no side.
            typeMasks.put(insetsAnimation, changedMask);
        }
        return bounds;
    }
}
