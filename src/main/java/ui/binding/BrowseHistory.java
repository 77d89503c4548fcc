/*
 * Declares an abstract binding base for a facility row that holds six views: title and subtitle
 * text, an icon, two Compose hosts and an action button. It also holds the Facility being shown,
 * and each concrete subclass implements setFacility to store it and refresh those views.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.button.MaterialButton;

import zallato.fun.myroute.data.entity.map.Facility;

import app.binding.BaseBinding;
import app.binding.BindingComponent;

public abstract class BrowseHistory extends BaseBinding {
	public static final int NO_ID = 0;
	public final MaterialButton actionButton;
	/**
	 * This field is not final, unlike the views, because it is replaced through setFacility.
	 */
	public Facility facility;
	public final ImageView iconImage;
	public final ComposeView footerCompose;
	public final TextView titleText;
	public final ComposeView contentCompose;

	public final TextView subtitleText;

	public BrowseHistory(BindingComponent bindingComponent, View root, TextView titleText, ImageView iconImage, ComposeView contentCompose, ComposeView footerCompose, MaterialButton actionButton, TextView subtitleText) {
		super(bindingComponent, root, 0);
		this.titleText = titleText;
		this.iconImage = iconImage;
		this.contentCompose = contentCompose;
		this.footerCompose = footerCompose;
		this.actionButton = actionButton;
		this.subtitleText = subtitleText;
	}

	public abstract void setFacility(Facility facility);
}
