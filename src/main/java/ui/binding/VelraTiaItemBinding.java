package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import jp.co.toyota.myroute.R;
import zallato.fun.myroute.data.entity.common.VelraTiaContentInfo;

/**
 * Abstract holder of five views. velraTia is a mutable field that stays null until something
 * assigns it; no setter is declared here.
 */
public abstract class VelraTiaItemBinding extends p6.k {
    public static final int STABLE;
    public final LinearLayout infoLayout;
    public final TextView titleView;
    public final AppCompatImageView iconView;
    public final TextView badgeView;
    public VelraTiaContentInfo velraTia;
    public final TextView subtitleView;

    static {
        STABLE = 0;
    }

    /**
     * 0 is passed to the superclass, unlike the 2 and 3 passed by the bindings that declare
     * abstract setters.
     */
    public VelraTiaItemBinding(
            final p6.d_2 _bindingComponent, final View _root, final TextView titleView,
            final TextView subtitleView, final LinearLayout infoLayout,
            final AppCompatImageView iconView, final TextView badgeView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.infoLayout = infoLayout;
        this.iconView = iconView;
        this.badgeView = badgeView;
    }

    /** The layout item_bottom_sheet_event_spot_content inflated through the app's binder mapper. */
    public static VelraTiaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (VelraTiaItemBinding) p6.k.j(inflater, R.layout.item_bottom_sheet_event_spot_content, parent, attachToParent, null);
    }
}
