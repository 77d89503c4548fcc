package app.progress;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import jp.co.toyota.myroute.R;

/**
 * Binding of layout_bar_header_common, the bar header that screens include (the base feature module's mapper names
 * it). Its including bindings set the back icon, listener and enabled flag (primary icon and click listener,
 * quaternary enabled) on the previous button, the title (primary text) on the title view, the right-hand text
 * (secondary text) on the subtitle view, and the right-hand action (secondary icon, click listener, enabled) on the
 * next button; the primary and tertiary enabled flags, which no caller pairs with a view, go to the title and the
 * subtitle.
 */
public class PlayerControlBinding extends PlayerControlHolder {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.prevButton, 1);
        VIEW_IDS.put(R.id.titleView, 2);
        VIEW_IDS.put(R.id.subtitleView, 3);
        VIEW_IDS.put(R.id.nextButton, 4);
    }

    public PlayerControlBinding(View root) {
        this(root, p6.k.m(root, 5, null, VIEW_IDS));
    }

    private PlayerControlBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageButton) bindings[1], (AppCompatImageButton) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3]);
        s(root);
    }

    @Override
    public void setPrimaryClickListener(View.OnClickListener onClickListener) {
        primaryClickListener = onClickListener;
        prevButton.setOnClickListener(onClickListener);
    }

    @Override
    public void setPrimaryEnabled(Boolean bool) {
        primaryEnabled = bool;
        titleView.setEnabled(q(bool));
    }

    @Override
    public void setPrimaryIcon(Drawable drawable) {
        primaryIcon = drawable;
        prevButton.setImageDrawable(drawable);
    }

    @Override
    public void setPrimaryText(CharSequence charSequence) {
        primaryText = charSequence;
        titleView.setText(charSequence);
    }

    @Override
    public void setQuaternaryEnabled(Boolean bool) {
        quaternaryEnabled = bool;
        prevButton.setEnabled(q(bool));
    }

    @Override
    public void setSecondaryClickListener(View.OnClickListener onClickListener) {
        secondaryClickListener = onClickListener;
        nextButton.setOnClickListener(onClickListener);
    }

    @Override
    public void setSecondaryEnabled(Boolean bool) {
        secondaryEnabled = bool;
        nextButton.setEnabled(q(bool));
    }

    @Override
    public void setSecondaryIcon(Drawable drawable) {
        secondaryIcon = drawable;
        nextButton.setImageDrawable(drawable);
    }

    @Override
    public void setSecondaryText(CharSequence charSequence) {
        secondaryText = charSequence;
        subtitleView.setText(charSequence);
    }

    @Override
    public void setTertiaryEnabled(Boolean bool) {
        tertiaryEnabled = bool;
        subtitleView.setEnabled(q(bool));
    }
}
