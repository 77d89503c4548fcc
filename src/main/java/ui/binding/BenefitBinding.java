package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import jp.co.toyota.myroute.R;

/**
 * View binding for the benefit tab: its tabs, the pager under them, the bookmark button and the
 * compose view. The ad row and the station search header (back button, search icon, input, clear button) are
 * bound through it too, each using the views its own layout holds.
 */
public final class BenefitBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final TabLayout benefitTabLayout;
    public final ViewPager2 commonRouteTitle;
    public final FloatingActionButton ticketFabButton;
    public final ComposeView btnFavoriteBenefit;
    public final ImageView searchIcon;
    public final EditText commonHeaderInput;
    public final ImageButton btnHeaderRightIcon;
    public final ImageButton btnBack;
    /** The area top's ad row (item_event_spot_list_native_admob): its ad view, layout, texts and media. */
    public final View nativeAdView;
    public final View constraintRoot;
    public final View requestIdWrapper;
    public final View mediationWrapper;
    public final View adUnitIdWrapper;
    public final View mediaView;

    private BenefitBinding(View rootView) {
        this.rootView = rootView;
        this.benefitTabLayout = rootView.findViewById(R.id.benefitTabLayout);
        this.commonRouteTitle = rootView.findViewById(R.id.commonRouteTitle);
        this.ticketFabButton = rootView.findViewById(R.id.ticketFabButton);
        this.btnFavoriteBenefit = rootView.findViewById(R.id.btnFavoriteBenefit);
        this.searchIcon = rootView.findViewById(R.id.searchIcon);
        this.commonHeaderInput = rootView.findViewById(R.id.commonHeaderInput);
        this.btnHeaderRightIcon = rootView.findViewById(R.id.btnHeaderRightIcon);
        this.btnBack = rootView.findViewById(R.id.btnBack);
        this.nativeAdView = rootView.findViewById(R.id.native_ad_view);
        this.constraintRoot = rootView.findViewById(R.id.ad_constraint_root);
        this.requestIdWrapper = rootView.findViewById(R.id.ad_headline);
        this.mediationWrapper = rootView.findViewById(R.id.ad_body);
        this.adUnitIdWrapper = rootView.findViewById(R.id.ad_advertiser);
        this.mediaView = rootView.findViewById(R.id.ad_media);
    }

    public static BenefitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_benefit, parent, attachToParent));
    }

    public static BenefitBinding bind(View view) {
        return new BenefitBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
