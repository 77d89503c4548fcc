/*
 * Holds the views of a bicycle port information layout as final public fields filled by the
 * constructor, next to a public BicyclePortInfo field. A concrete subclass implements
 * setBicyclePortInfo.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zallato.fun.myroute.data.entity.ticket.BicyclePortInfo;

public abstract class BicyclePortInfoBinding extends p6.k {
    public static final int DEFAULT_ID;

    static {
        // DEFAULT_ID is assigned 0 in the static block, so every reader of the constant sees 0.
        DEFAULT_ID = 0;
    }

    public BicyclePortInfo bicyclePortInfo;
    public final TextView titleText;
    public final TextView dateText;
    public final LinearLayout portLayout;
    public final TextView countText;
    public final TextView nameText;
    public final TextView addressText;
    public final TextView statusText;
    public final RecyclerView portList;

    public BicyclePortInfoBinding(p6.d_2 component, View view, TextView titleText, TextView dateText, LinearLayout portLayout, TextView countText, TextView nameText, TextView addressText, TextView statusText, RecyclerView portList) {
        super(component, view, 0);
        this.titleText = titleText;
        this.dateText = dateText;
        this.portLayout = portLayout;
        this.countText = countText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.statusText = statusText;
        this.portList = portList;
    }

    /**
     * Only the signature is declared here; the base class stores views and never assigns
     * bicyclePortInfo itself.
     */
    public abstract void setBicyclePortInfo(BicyclePortInfo p0);
}
