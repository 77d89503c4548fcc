/*
 * Abstract binding for a text area with a title, a message, a footer TextView and an action image,
 * plus a MapPinInfo variable for subclasses.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.route.search.MapPinInfo;

public abstract class TextAreaBinding extends p6.k {
    public static final int NONE;
    // variables
    public MapPinInfo pinInfo;
    // views
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView message;
    @NonNull
    public final AppCompatImageView actionButton;
    @NonNull
    public final TextView footerMessage;

    /** The same views under the names that MapFilterBinding2 reads. */
    public final TextView titleView;
    /**
     * subtitleView is assigned message, and footerView is assigned footerMessage. Each pair
     * therefore names one TextView object, and a change made through either name shows on the same
     * view.
     */
    public final TextView subtitleView;
    public final TextView footerView;

    static {
        NONE = 0;
    }

    public TextAreaBinding(p6.d_2 bindingComponent, View root, TextView title, TextView message, AppCompatImageView actionButton, TextView footerMessage) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.message = message;
        this.actionButton = actionButton;
        this.footerMessage = footerMessage;
        this.titleView = title;
        this.subtitleView = message;
        this.footerView = footerMessage;
    }

}
