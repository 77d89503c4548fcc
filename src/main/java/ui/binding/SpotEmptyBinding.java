/*
 * Binds an empty-state layout for spots with a header, title, description, image and search
 * button, and has no bound variables. The search button in slot 5 goes to the base class. The
 * dirty-flag cycle only sets and clears a single bit.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.toyota.myroute.R;

public final class SpotEmptyBinding extends ButtonBinding3 {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public SpotEmptyBinding(View view) {
        // Slot 0 is the root ConstraintLayout, and slots 1 to 6 are the ids that sViewsWithIds
        // assigns in the static block.
        this(view, p6.k.m(view, 7, null, sViewsWithIds));
    }

    private SpotEmptyBinding(View view, Object[] mappedBindings) {
        super(null, view, (Button) mappedBindings[5]);
        TextView mboundView4 = (TextView) mappedBindings[4];
        TextView spotEmptyHeader = (TextView) mappedBindings[1];
        ImageView spotEmptyImage = (ImageView) mappedBindings[6];
        ConstraintLayout spotEmptyLayout = (ConstraintLayout) mappedBindings[2];
        TextView spotEmptyTitle = (TextView) mappedBindings[3];
        ((ConstraintLayout) mappedBindings[0]).setTag(null);
        s(view);
        k();
    }

    @Override
    public final void c() {
        synchronized (this) {
            // No view is written here; the pass only clears the bit that k() set.
            mDirtyFlags = 0;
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
            mDirtyFlags = 1L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(Object variable) {
        // Reports true for any variable without storing it.
        return true;
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spotEmptyHeader, 1);
        sViewsWithIds.put(R.id.spotEmptyLayout, 2);
        sViewsWithIds.put(R.id.spotEmptyTitle, 3);
        sViewsWithIds.put(R.id.spotEmptyDesc, 4);
        sViewsWithIds.put(R.id.spotEmptySearchButton, 5);
        sViewsWithIds.put(R.id.spotEmptyImage, 6);
    }

}
