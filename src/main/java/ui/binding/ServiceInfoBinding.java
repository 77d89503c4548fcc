/*
 * Holds the views of a spot header in a bottom sheet as final fields, next to a public MapPinInfo
 * field that a subclass's setServiceInfo implements. The static inflate helper returns an instance
 * for the item_bottom_sheet_spot_header layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.route.search.MapPinInfo;

import jp.co.toyota.myroute.R;

public abstract class ServiceInfoBinding extends p6.k {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public MapPinInfo serviceInfo;
    public final TextView titleText;
    public final View divider;
    public final ImageView iconImage;
    public final MaterialButton actionButton;
    public final TextView descriptionText;

    public ServiceInfoBinding(p6.d_2 component, View view, TextView titleText, View divider, ImageView iconImage, MaterialButton actionButton, TextView descriptionText) {
        super(component, view, 0);
        this.titleText = titleText;
        this.divider = divider;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
    }

    public abstract void setServiceInfo(MapPinInfo p0);

    /** The layout item_bottom_sheet_spot_header inflated through the app's binder mapper. */
    public static ServiceInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result of p6.k.j is cast to ServiceInfoBinding, so any other non-null binding type
        // returned for this layout would throw ClassCastException here; null passes the cast
        // unchanged.
        return (ServiceInfoBinding) p6.k.j(inflater, R.layout.item_bottom_sheet_spot_header, parent, attachToParent, null);
    }
}
