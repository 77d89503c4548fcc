/*
 * Abstract holder for a player-style control row with previous and next buttons, a title and a
 * subtitle. It extends k, passing the component, the root view and a fixed 0 up to it. Public
 * fields hold the state of a primary and a secondary action (icon, text, enabled flag, click
 * listener), plus separate tertiary and quaternary enabled flags. Every setter is abstract, so
 * subclasses decide how each value reaches the views.
 */
package app.progress;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import p6.d_2;
import p6.k;

public abstract class PlayerControlHolder extends k {
    public static final int NONE = 0;
    public final TextView subtitleView;
    public final TextView titleView;
    public final AppCompatImageButton prevButton;
    public final AppCompatImageButton nextButton;
    /**
     * The enabled flags are boxed Booleans, so each can also hold null as well as true or false.
     */
    public Boolean quaternaryEnabled;
    public Drawable primaryIcon;
    public Boolean primaryEnabled;
    public CharSequence primaryText;
    public View.OnClickListener primaryClickListener;
    public Boolean tertiaryEnabled;
    public Drawable secondaryIcon;
    public Boolean secondaryEnabled;
    public CharSequence secondaryText;
    public View.OnClickListener secondaryClickListener;

    /**
     * The ten setters below are all abstract; this class gives no default behaviour for any of
     * them.
     */
    public abstract void setPrimaryClickListener(View.OnClickListener onClickListener);

    public abstract void setPrimaryEnabled(Boolean bool);

    public abstract void setPrimaryIcon(Drawable drawable);

    public abstract void setPrimaryText(CharSequence charSequence);

    public abstract void setQuaternaryEnabled(Boolean bool);

    public abstract void setSecondaryClickListener(View.OnClickListener onClickListener);

    public abstract void setSecondaryEnabled(Boolean bool);

    public abstract void setSecondaryIcon(Drawable drawable);

    public abstract void setSecondaryText(CharSequence charSequence);

    public abstract void setTertiaryEnabled(Boolean bool);

    /**
     * The four views are stored as final fields; the component and root view go only to k,
     * together with the literal 0.
     */
    public PlayerControlHolder(d_2 component, View view, AppCompatImageButton prevButton, AppCompatImageButton nextButton, TextView titleView, TextView subtitleView) {
        super(component, view, 0);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
