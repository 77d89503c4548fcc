/*
 * Holds the views of a facility row and the Facility it shows. The public constructor gets an
 * array of views from p6.k.m and the private one takes each view out of it at a fixed slot. The
 * protected one stores those views and passes the component and root to p6.k. No view is written
 * here: setFacility only keeps its value in the public field.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;

import jp.co.toyota.myroute.R;

import zallato.fun.myroute.data.entity.map.Facility;

/**
 * Binding of item_bottom_sheet_faclity, a facility row of the map's bottom sheet, and the views and Facility that the
 * main map's row (FacilityInfoBinding2) shares with it. The bottom sheet's row binds its root only.
 */
public class FacilityBinding2 extends p6.k {
    /**
     * Pairs three view ids with slots 4, 5 and 6, the same slots the private constructor reads
     * back. The other slots have no entry here.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.detailCheckButton, 4);
        VIEW_IDS.put(R.id.routeButton, 5);
        VIEW_IDS.put(R.id.infoButtonAreaCompose, 6);
    }

    public final TextView detailCheckButton;
    public final ImageView iconImage;
    public final ComposeView infoButtonAreaCompose;
    public final ComposeView footerCompose;
    public final MaterialButton routeButton;
    public final TextView subtitleText;
    public Facility facility;

    public FacilityBinding2(View root) {
        this(root, p6.k.m(root, 7, null, VIEW_IDS));
        s(root);
    }

    private FacilityBinding2(View root, Object[] views) {
        // Slot 0 is not read. A slot whose view is of another type makes its cast throw
        // ClassCastException before any field is set.
        this(null, root, (TextView) views[4], (ImageView) views[1], (ComposeView) views[6], (ComposeView) views[3],
                (MaterialButton) views[5], (TextView) views[2]);
    }

    protected FacilityBinding2(Object component, View root, TextView detailCheckButton, ImageView iconImage,
            ComposeView infoButtonAreaCompose, ComposeView footerCompose, MaterialButton routeButton, TextView subtitleText) {
        super(component, root, 0);
        this.detailCheckButton = detailCheckButton;
        this.iconImage = iconImage;
        this.infoButtonAreaCompose = infoButtonAreaCompose;
        this.footerCompose = footerCompose;
        this.routeButton = routeButton;
        this.subtitleText = subtitleText;
    }

    public void setFacility(Facility facility) {
        this.facility = facility;
    }
}
