/*
 * Binds a LinearLayout root that must contain a child LinearLayout with id tvRemove, failing fast
 * when that child is absent. removeLayout and tvRemove end up as the same child object, and
 * getRoot returns the root whatever kind holds.
 */
package app.progress;

import android.view.View;
import android.widget.LinearLayout;

import jp.co.toyota.myroute.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RemoveItemBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final LinearLayout removeLayout;

    /** The remove button under the name of its id, as the collection rows read it. */
    public final LinearLayout tvRemove;

    public final int kind;

    public RemoveItemBinding(LinearLayout rootLayout, LinearLayout removeLayout, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.removeLayout = removeLayout;
        // Same object as removeLayout, so code using either name touches one view.
        this.tvRemove = removeLayout;
    }

    public static RemoveItemBinding bind(View view) {
        // Looks only among the given view's children; the root itself is cast to LinearLayout only
        // after the child is found.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tvRemove);
        if (linearLayout != null) {
            return new RemoveItemBinding((LinearLayout) view, linearLayout, 0);
        }
        // The resource name is resolved only to build the error message.
        String missingId = view.getResources().getResourceName(R.id.tvRemove);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
