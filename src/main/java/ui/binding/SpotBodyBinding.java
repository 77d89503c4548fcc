/*
 * Binds a spot's Header into a card's body header: facility name, address, rating text, rating
 * value and title. c() hides the name, the address and the rating row when their text is null or
 * empty. It writes the title into the source text view inherited from BenefitCardBinding.
 * mDirtyFlags uses bit 1 for setReview and bit 2 for the first pass, and every view is updated
 * together when either bit is set. t() routes any variable into setReview.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.toyota.myroute.R;

import app.model.Header;

import app.ui7.qf_2;

public final class SpotBodyBinding extends BenefitCardBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Ids that are only looked up take slots 7 to 11; slots 0 to 6 are the tagged views.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.body_header_top, 7);
        VIEW_ID_MAP.put(R.id.sourceImage, 8);
        VIEW_ID_MAP.put(R.id.shareButton, 9);
        VIEW_ID_MAP.put(R.id.body_header_contents, 10);
        VIEW_ID_MAP.put(R.id.body_header_spot_group, 11);
    }

    public final TextView nameText;
    public long mDirtyFlags = -1L;

    public final TextView subtitleText;
    public final LinearLayout ratingLayout;
    public final TextView bodyText;

    public SpotBodyBinding(View root) {
        this(root, p6.k.m(root, 12, null, VIEW_ID_MAP));
    }

    // The views are mapped once and shared by the superclass and this class.
    private SpotBodyBinding(View root, Object[] bindings) {
        // Slot 11 is the spot group layout, 7 the header top, 9 the share button, 8 the source
        // image, 5 the rating bar and 1 the source text, in the order the superclass takes them.
        super(null, root, (LinearLayout) bindings[11],
                (FrameLayout) bindings[7],
                (AppCompatButton) bindings[9],
                (AppCompatImageView) bindings[8],
                (RatingBar) bindings[5],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.ratingLayout = (LinearLayout) bindings[4];
        this.ratingLayout.setTag(null);
        this.bodyText = (TextView) bindings[6];
        this.bodyText.setTag(null);
        this.ratingBar.setTag(null);
        this.sourceText.setTag(null);
        this.s(root);
        this.k();
    }

    @Override
    public final void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String nameText = null;
        String subtitleText = null;
        int nameTextVisibility = 0;
        int subtitleTextVisibility = 0;
        String bodyText = null;
        int ratingLayoutVisibility = 0;
        String title = null;
        float rating = 0.0F;

        Header header = this.item;
        // Mask 3 is setReview's bit 1 plus the first-pass bit 2.
        long changed = dirtyFlags & 3L;
        if (changed != 0L) {
            // A null header leaves every string null and rating at 0, so the name, the address and
            // the rating row all end up GONE.
            if (header != null) {
                nameText = header.getFacilityName();
                title = header.getTitle();
                subtitleText = header.getAddress();
                rating = header.getRatingFloat();
                bodyText = header.getRating();
            }

            int nameLength = nameText != null ? nameText.length() : 0;
            int addressLength = subtitleText != null ? subtitleText.length() : 0;
            int ratingLength = bodyText != null ? bodyText.length() : 0;
            // Each part shows only when its text is non-empty. For example, name "Cafe", address
            // null and rating "4.0" give a VISIBLE name, a GONE subtitle and a VISIBLE rating row.
            boolean name = nameLength != 0;
            boolean address = addressLength != 0;
            boolean isRating = ratingLength != 0;
            if (changed != 0L) {
                dirtyFlags |= name ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= address ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= isRating ? 128L : 64L;
            }

            // An address of "" hides the subtitle.
            nameTextVisibility = name ? View.VISIBLE : View.GONE;
            subtitleTextVisibility = address ? View.VISIBLE : View.GONE;
            ratingLayoutVisibility = isRating ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0L) {
            qf_2.b(this.nameText, nameText);
            this.nameText.setVisibility(nameTextVisibility);
            qf_2.b(this.subtitleText, subtitleText);
            this.subtitleText.setVisibility(subtitleTextVisibility);
            // The rating row's visibility follows the rating text, not the float value, so a 0
            // rating with non-empty text is still shown.
            this.ratingLayout.setVisibility(ratingLayoutVisibility);
            qf_2.b(this.bodyText, bodyText);
            RatingBar ratingBar = this.ratingBar;
            // setRating is skipped when the bar already shows this exact value.
            if (ratingBar.getRating() != rating) {
                ratingBar.setRating(rating);
            }
            // The title has no visibility rule; a null or empty title is passed to qf_2.b as it
            // is.
            qf_2.b(this.sourceText, title);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigns 2 and drops any pending bit 1; mask 3 covers both bits, so the next c()
            // still applies the current item.
            this.mDirtyFlags = 2L;
        }
        this.p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean t(Object variable) {
        // Every variable is cast to Header, so another type throws ClassCastException instead of
        // returning false. A null is accepted and clears the views.
        this.setReview((Header) variable);
        return true;
    }

    @Override
    public final void setReview(Header header) {
        this.item = header;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.a(44);
        this.p();
    }
}
