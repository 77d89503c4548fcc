/*
 * Binds a MapPinInfo to a card view: the pin's name goes to subtitleText and its favorite flag
 * picks the trailingIcon drawable. A pin arrives through setViewModel or t, which set bit 1 and
 * request a rebind, and k sets bit 2. c runs its one section whenever either bit is set.
 */
package ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import jp.co.toyota.myroute.R;

import app.route.search.MapPinInfo;

import app.ui7.qf_2;

import androidx.appcompat.content.res.AppCompatResources;

public final class PeltaRiaBinding2 extends ViewModelButtonBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Pending rebind bits; -1 forces a full first pass.
    public long dirtyFlags = -1L;

    static {
        // Only slots 3 to 6 have id entries, while the constructor also casts slots 0 to 2. The
        // count 7 in bindings covers slots 0 to 6.
        viewIdMap.put(R.id.peltaRiaIcon, 3);
        viewIdMap.put(R.id.detailCheckButton, 4);
        viewIdMap.put(R.id.routeButton, 5);
        viewIdMap.put(R.id.infoButtonAreaCompose, 6);
    }

    public PeltaRiaBinding2(View root) {
        this(root, bindings(root));
    }

    private PeltaRiaBinding2(View root, Object[] bindings) {
        super(
                null,
                root,
                TextView.class.cast(bindings[4]),
                ComposeView.class.cast(bindings[6]),
                ConstraintLayout.class.cast(bindings[0]),
                MaterialButton.class.cast(bindings[5]),
                ImageView.class.cast(bindings[3]),
                TextView.class.cast(bindings[2]),
                ImageView.class.cast(bindings[1])
        );
        // rootLayout, subtitleText and trailingIcon are superclass fields, usable only after
        // super() has stored them.
        rootLayout.setTag(null);

        subtitleText.setTag(null);

        trailingIcon.setTag(null);

        s(root);
        k();
    }

    private static Object[] bindings(View root) {
        return p6.k.m(root, 7, null, viewIdMap);
    }

    @Override
    public final void c() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        MapPinInfo mapPinInfoLocal = viewModel;

        boolean favorite = false;

        Drawable drawableRes = null;

        String text = null;

        if ((dirtyFlagsLocal & 3L) != 0) {
            // With a null pin, text stays null and favorite stays false, so the off icon is shown.
            if ((mapPinInfoLocal) != null) {
                text = mapPinInfoLocal.getName();

                favorite = mapPinInfoLocal.getFavorite();
            }
            if ((dirtyFlagsLocal & 3L) != 0) {
                dirtyFlagsLocal |= (favorite ? 8L : 4L);
            }

            // The drawable is loaded through the icon's own context: ic_common_wanttogo_on when
            // favorite, ic_common_wanttogo_off_gray300 otherwise.
            Context drawableRes2 = trailingIcon.getContext();

            int drawableRes3 = (favorite) ? R.drawable.ic_common_wanttogo_on : R.drawable.ic_common_wanttogo_off_gray300;

            drawableRes = AppCompatResources.getDrawable(drawableRes2, drawableRes3);
        }
        if ((dirtyFlagsLocal & 3L) != 0) {
            qf_2.b(subtitleText, text);
            trailingIcon.setImageDrawable(drawableRes);
        }
    }
    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void k() {
        synchronized(this) {
                // Bit 2 is inside mask 3, so the first pass runs before any pin is set and shows
                // the off icon.
                dirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final boolean t(Object variable) {
        // The cast accepts null, but any non-null object that is not a MapPinInfo throws
        // ClassCastException; otherwise the result is true.
        setViewModel((MapPinInfo) variable);
        return true;
    }

    @Override
    public final void setViewModel(MapPinInfo MapPinInfo) {
        this.viewModel = MapPinInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(44);
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object observable) {
        // Every change report is declined, so pin fields are read only when a pass runs.
        return false;
    }
}
