/*
 * Builds a non-drawing overlay view, inserts it as the first child of a parent ViewGroup, and
 * attaches an insets listener and an InsetsAnimationCallback to it. The callback updates the
 * controllers held in this object's list. currentMask takes the parent's background color when
 * that background is a ColorDrawable, and 0 otherwise.
 */
package app.insets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import app.adapters.TaggedDispatcher;
import app.compat.view.ViewCompatHelper;
import app.compat.view.ViewCompatTags;

import app.graphics.Insets2;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Tracks window insets of a view group through an overlay view added to it.
 */
public final class InsetsOverlay {

    // This list contains all the controllers added to this overlay.
    public final ArrayList controllers = new ArrayList();

    public final IndexedCollector overlayView;

    public Insets2 targetInsets = Insets2.NONE;
    public Insets2 lastInsets = Insets2.NONE;

    public InsetsOverlay(ViewGroup parent) {
        Drawable background = parent.getBackground();
        int bgColor = (background instanceof ColorDrawable)
            ? ((ColorDrawable) background).getColor()
            : 0;

        this.currentMask = bgColor;

        Context context = parent.getContext();
        this.overlayView = new IndexedCollector(this, context, parent);
        // The overlay draws nothing, so it can sit among the children without painting over them.
        overlayView.setWillNotDraw(true);

        TaggedDispatcher insetsListener = new TaggedDispatcher(this, 23);
        WeakHashMap tags = ViewCompatTags.tags;
        ViewCompatHelper.setInsetsListener(overlayView, insetsListener);

        InsetsAnimationCallback animationCallback = new InsetsAnimationCallback(this);
        ViewCompatTags.setInsetsAnimationCallback(overlayView, animationCallback);

        // Index 0 places the overlay before all existing children.
        parent.addView(overlayView, 0);
    }

    public int currentMask;
}
