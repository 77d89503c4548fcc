package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import base.LayoutBinding;

/**
 * A screen header that other layouts include: an icon button, a title and a loading indicator,
 * each set by the including binding.
 */
public abstract class HeaderAdapter extends LayoutBinding {
    public HeaderAdapter(p6.d_2 bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setShowIcon(Boolean showIcon);

    public abstract void setTitle(String title);

    public abstract void setOnIconClick(View.OnClickListener onIconClick);

    public abstract void setLoading(Boolean loading);
}
