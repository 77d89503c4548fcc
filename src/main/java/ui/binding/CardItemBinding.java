/*
 * Binds one walk-through item to the icon and text views of item_ticket_price_description through
 * a dirty-flag mask. setItem and k raise bits, and i reports whether any bit is set. c clears the
 * mask and then copies the item's icon, tint, background colour and text into the views. inflate
 * never lets the inflater attach the row; it adds the row itself when asked.
 */
package ui.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.content.WalkThroughItem;

import jp.co.toyota.myroute.R;

/**
 * Binding of item_ticket_price_description as the spot list's walk-through rows use it: the item's
 * icon in its tint (slot 1) and its text (slot 2) on the item's background colour (the root).
 */
public final class CardItemBinding extends p6.k {
    public final ImageView iconImage;
    public final TextView descriptionText;
    private WalkThroughItem mItem;
    /**
     * This starts at -1, with every bit set, so a fresh binding counts as dirty until the
     * constructor's call to k narrows the mask to 2.
     */
    public long mDirtyFlags = -1L;

    public CardItemBinding(View view) {
        // The private constructor casts slots 1 and 2 without checks, so a layout whose tagged
        // views differ fails there with ClassCastException.
        this(view, p6.k.m(view, 3, null, null));
    }

    private CardItemBinding(View view, Object[] bindings) {
        super(null, view, 0);
        iconImage = (ImageView) bindings[1];
        descriptionText = (TextView) bindings[2];
        s(view);
        k();
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This always inflates with attach false, because with true LayoutInflater returns the
        // parent rather than the new row.
        View view = inflater.inflate(R.layout.item_ticket_price_description, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new CardItemBinding(view);
    }

    public WalkThroughItem getItem() {
        return mItem;
    }

    public void setItem(WalkThroughItem item) {
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        p();
    }

    /** Runs the pending bindings now. */
    public void e() {
        executePendingBindings();
    }

    @Override
    public final void c() {
        synchronized (this) {
            // The flags are cleared first, and the item is read once into a local, so the whole
            // pass binds one item.
            mDirtyFlags = 0L;
        }
        WalkThroughItem item = mItem;
        // With no item, the views keep what they showed before; nothing is cleared.
        if (item == null) {
            return;
        }
        Context context = e.getContext();
        iconImage.setImageResource(item.getIcon());
        // The tint and the background are colour resource ids resolved by Context.getColor, which
        // throws if either id names no colour.
        iconImage.setImageTintList(ColorStateList.valueOf(context.getColor(item.getIconTint())));
        e.setBackgroundColor(context.getColor(item.getBackgroundColor()));
        descriptionText.setText(item.getText());
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // This sets the mask to 2 rather than ORing it, which drops a pending item bit, but c
            // ignores which bits are set and still rebinds fully.
            mDirtyFlags = 2L;
        }
        p();
    }
}
