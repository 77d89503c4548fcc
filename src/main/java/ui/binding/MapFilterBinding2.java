/*
 * Shows a map pin's title, description and name in three text views, substituting fallbacks for
 * empty strings and setting visibility. t() stores the MapPinInfo and sets bit 0x1, and k() sets
 * 0x2. c() runs its binding block only when either bit is set. Inside c(), extra bits are added to
 * a local copy of the flags to record which branch each emptiness check took. Later steps read
 * those bits to decide whether to fetch the alternative name or the fallback description string.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.toyota.myroute.R;

import app.route.search.MapPinInfo;
import app.ui7.qf_2;

public final class MapFilterBinding2 extends TextAreaBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public MapFilterBinding2(View view) {
        this(view, p6.k.m(view, 7, null, sViewsWithIds));
    }

    /**
     * Slots 4 to 6 come from sViewsWithIds (layout_map_filter, imageView and divider); slots 0 to
     * 3 are the root and the three text views.
     */
    private MapFilterBinding2(View view, Object[] mappedBindings) {
        super(null, view, (TextView) mappedBindings[3],
                (TextView) mappedBindings[2],
                (AppCompatImageView) mappedBindings[5],
                (TextView) mappedBindings[1]);
        LinearLayout divider = (LinearLayout) mappedBindings[6];
        ConstraintLayout layoutMapFilter = (ConstraintLayout) mappedBindings[4];
        super.titleView.setTag(null);
        super.subtitleView.setTag(null);
        ((LinearLayout) mappedBindings[0]).setTag(null);
        super.footerView.setTag(null);
        s(view);
        k();
    }

    @Override
    public final void c() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapPinInfo viewModel = super.pinInfo;
        long viewModelChanged = dirtyFlags & 3L;
        String subtitle = null;
        int fallbackResId = 0;
        String name;
        String description;
        String title;
        int titleVisibility;
        int subtitleVisibility;
        boolean nameEmpty;
        boolean descriptionEmpty;
        // With a null view model every string is null and descriptionVisible is false, so the
        // subtitle is hidden.
        if (viewModelChanged != 0L) {
            boolean descriptionVisible;
            if (viewModel != null) {
                descriptionVisible = viewModel.getDescriptionVisible();
                name = viewModel.getName();
                description = viewModel.getDescription();
                title = viewModel.getTitle();
            } else {
                name = null;
                description = null;
                title = null;
                descriptionVisible = false;
            }
            if (viewModelChanged != 0L) {
                // These are local-only branch bits: 0x4/0x8 for description visibility, 0x10/0x20
                // for a name that is not empty or empty, 0x40/0x80 the same for the description
                // and 0x100/0x200 the same for the title. None of them is written back to
                // mDirtyFlags.
                dirtyFlags |= descriptionVisible ? 0x8L : 0x4L;
            }
            // The title starts GONE and becomes VISIBLE unless it is the empty string; a null
            // title counts as not empty and so ends VISIBLE.
            titleVisibility = View.GONE;
            subtitleVisibility = descriptionVisible ? View.VISIBLE : View.GONE;
            // A null name is not treated as empty, so it is shown as null instead of being
            // replaced by the alternative name.
            if (name != null) {
                nameEmpty = name.isEmpty();
            } else {
                nameEmpty = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (nameEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (description != null) {
                descriptionEmpty = description.isEmpty();
            } else {
                descriptionEmpty = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (descriptionEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            boolean titleEmpty;
            if (title != null) {
                titleEmpty = title.isEmpty();
            } else {
                titleEmpty = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= titleEmpty ? 0x200L : 0x100L;
            }
            if (!titleEmpty) {
                titleVisibility = View.VISIBLE;
            }
        } else {
            name = null;
            description = null;
            title = null;
            titleVisibility = 0;
            subtitleVisibility = 0;
            nameEmpty = false;
            descriptionEmpty = false;
        }
        // Only an empty, non-null name reads getAlternativeName. For example, name "" with
        // alternativeName "Stop" sets bit 0x20 and makes displayName "Stop".
        String alternativeName = (0x20L & dirtyFlags) != 0L && viewModel != null ? viewModel.getAlternativeName() : null;
        String emptyDescription;
        if ((0x80L & dirtyFlags) != 0L) {
            int descriptionResId = viewModel != null ? viewModel.getDescriptionResId() : fallbackResId;
            // An empty description is replaced by the string resource from getDescriptionResId,
            // resolved through the context.
            emptyDescription = e.getContext().getString(descriptionResId);
        } else {
            emptyDescription = null;
        }
        long bindFlags = dirtyFlags & 3L;
        String displayName;
        if (bindFlags != 0L) {
            // A non-empty description wins. A null description stays null because descriptionEmpty
            // is false for it.
            subtitle = !descriptionEmpty ? description : emptyDescription;
            displayName = nameEmpty ? alternativeName : name;
        } else {
            displayName = null;
        }
        if (bindFlags != 0L) {
            qf_2.b(titleView, title);
            titleView.setVisibility(titleVisibility);
            qf_2.b(subtitleView, subtitle);
            subtitleView.setVisibility(subtitleVisibility);
            qf_2.b(footerView, displayName);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
            }
            else
                return false;
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(Object variable) {
        // Any non-null value that is not a MapPinInfo throws ClassCastException here. Null is
        // accepted and binds as the null-model case in c().
        super.pinInfo = (MapPinInfo) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(44);
        p();
        return true;
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_map_filter, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

}
