package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.model.Header;

/**
 * Views of an article's body header (item_spot_article_body_header_row): the spot group, the top frame, the share
 * button, the source image, the rating and the title, with the Header that SpotBodyBinding binds.
 */
public abstract class BenefitCardBinding extends p6.k {

    public final LinearLayout bodyHeaderSpotGroup;
    public final FrameLayout bodyHeaderTop;
    public final AppCompatButton shareButton;
    public final AppCompatImageView sourceImage;
    public final RatingBar ratingBar;
    public final TextView sourceText;
    /** The title view under the name the article screen reads. */
    public final TextView titleText;
    public Header item;

    public static final int bindingType = 0;

    public BenefitCardBinding(Object component, View root, LinearLayout bodyHeaderSpotGroup, FrameLayout bodyHeaderTop,
            AppCompatButton shareButton, AppCompatImageView sourceImage, RatingBar ratingBar, TextView sourceText) {
        super(component, root, 0);
        this.bodyHeaderSpotGroup = bodyHeaderSpotGroup;
        this.bodyHeaderTop = bodyHeaderTop;
        this.shareButton = shareButton;
        this.sourceImage = sourceImage;
        this.ratingBar = ratingBar;
        this.sourceText = sourceText;
        this.titleText = sourceText;
    }

    public Header getReview() {
        return item;
    }

    public abstract void setReview(Header header);
}
