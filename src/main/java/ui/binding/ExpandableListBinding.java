/*
 * Holds the views and includes of a list section layout: a title, a recycler view, empty and
 * bottom layouts and two included bindings. Each view object is given to several fields, so code
 * that reads different names reaches the same instance. Subclasses implement setViewModel for the
 * viewModel field, and inflate builds the concrete SpotSectionBinding from
 * item_section_common_parent.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.banner.SectionManageInfoList;
import jp.co.toyota.myroute.R;

/**
 * Abstract base binding that holds the layout's child views and bindings
 * and a {@link SectionManageInfoList} view model.
 */
public abstract class ExpandableListBinding extends p6.k {

    public final LinearLayout header;

    public final TextView titleView;

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public final LinearLayout emptyLayout;

    public final AppCompatImageView iconView;

    public final TextView descriptionView;

    public final LinearLayout bottomLayout;

    public final ConstraintLayout rootLayout;

    public final ButtonBinding2 buttonBinding;

    public final ActionButtonBinding actionButtonBinding;

    /** The same views and include under the names that SpotSectionBinding reads. */
    public final TextView sectionNameText;
    public final TextView rightButtonLayout;
    public final ConstraintLayout tabContainer;
    public final LinearLayout contentLayout;
    public final ActionButtonBinding actionBinding;
    /** The same views under the names that the section rows' holder and adapters read (ids of item_section_common_parent). */
    public final TextView sectionName;
    public final TextView titleText;
    public final TextView btnMoreData;
    public final AppCompatImageView sectionHeaderIcon;
    public final LinearLayout sectionParentsHeader;
    public final LinearLayout sectionNameArea;
    public final RecyclerView listSpotChild;
    public final RecyclerView childRecyclerView;
    public final LinearLayout aroundSectionEmpty;
    public final ActionButtonBinding sectionActionHeader;

    public SectionManageInfoList viewModel;

    /**
     * Parameters go by position. The LinearLayout passed as header also becomes
     * aroundSectionEmpty, while emptyLayout becomes contentLayout.
     */
    public ExpandableListBinding(p6.d_2 component, View root, LinearLayout header, TextView titleView, LinearLayout container, RecyclerView recyclerView, LinearLayout emptyLayout, AppCompatImageView icon, TextView descriptionView, LinearLayout bottomLayout, ConstraintLayout rootLayout, ButtonBinding2 buttonBinding, ActionButtonBinding actionButtonBinding) {
        super(component, root, 2);
        this.header = header;
        this.titleView = titleView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.iconView = icon;
        this.descriptionView = descriptionView;
        this.bottomLayout = bottomLayout;
        this.rootLayout = rootLayout;
        this.buttonBinding = buttonBinding;
        this.actionButtonBinding = actionButtonBinding;
        // sectionNameText, sectionName and titleText are all the titleView object, so text set
        // through one alias is what the others show.
        this.sectionNameText = titleView;
        // rightButtonLayout and btnMoreData are both the descriptionView object, and tabContainer
        // is rootLayout.
        this.rightButtonLayout = descriptionView;
        this.tabContainer = rootLayout;
        this.contentLayout = emptyLayout;
        this.actionBinding = actionButtonBinding;
        this.sectionName = titleView;
        this.titleText = titleView;
        this.btnMoreData = descriptionView;
        this.sectionHeaderIcon = icon;
        // sectionParentsHeader and sectionNameArea are both bottomLayout, and listSpotChild and
        // childRecyclerView are both recyclerView.
        this.sectionParentsHeader = bottomLayout;
        this.sectionNameArea = bottomLayout;
        this.listSpotChild = recyclerView;
        this.childRecyclerView = recyclerView;
        this.aroundSectionEmpty = header;
        // actionBinding and sectionActionHeader are the actionButtonBinding include itself, so all
        // three share one binding's state.
        this.sectionActionHeader = actionButtonBinding;
    }

    public static ExpandableListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // With attach true and a non-null parent, LayoutInflater.inflate returns parent, so the
        // SpotSectionBinding is then built over parent rather than over the inflated row.
        return new SpotSectionBinding(inflater.inflate(R.layout.item_section_common_parent, parent, attach));
    }

    public abstract void setViewModel(SectionManageInfoList viewModel);

    public static final int DEFAULT_FLAG = 0;
}
