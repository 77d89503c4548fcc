/*
 * Holds the views of a reserve content layout as a ViewBinding. The constructor stores each of its
 * 36 arguments in the final field of the same name, and getRoot returns the root constraint
 * layout. Nothing is looked up, inflated or bound here, so every field is exactly what the caller
 * passed. Two fields, includedSection and bindingGroup, hold nested binding objects rather than
 * views.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ReserveContentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Also the value of getRoot, which ViewBinding requires.
     */
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameTop;
    public final MaterialButton buttonPrimary;
    public final TextView textOne;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    /**
     * A nested binding, not a view; its views are reached through this object.
     */
    public final IncludedSectionBinding includedSection;
    public final FrameLayout frameMiddle;
    public final LinearLayout contentLayout;
    public final FrameLayout frameBottom;
    /**
     * A Material LinearProgressIndicator whose progress is not set in this class.
     */
    public final LinearProgressIndicator progressIndicator;
    /**
     * One of four ComposeView fields, with composeBody, composeFooter and composeLast, that host
     * Compose content inside this view hierarchy.
     */
    public final ComposeView composeHeader;
    public final ConstraintLayout constraintInner;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    /**
     * One of three RecyclerViews; no adapter or layout manager is set on any of them in this
     * class.
     */
    public final RecyclerView recyclerTop;
    public final RecyclerView recyclerMiddle;
    public final ComposeView composeBody;
    /**
     * viewSpacer and viewDivider are typed as plain View, so only View methods apply without a
     * cast.
     */
    public final View viewSpacer;
    public final MaterialButton buttonSecondary;
    public final View viewDivider;
    public final FrameLayout frameExtra;
    public final TextView textFive;
    public final AppCompatImageView iconFour;
    public final ComposeView composeFooter;
    public final TextView textSix;
    public final TextView textSeven;
    public final RecyclerView recyclerBottom;
    public final TextView textEight;
    public final TextView textNine;
    /**
     * The second nested binding, held the same way as includedSection.
     */
    public final MultiLayoutBinding bindingGroup;
    public final FrameLayout frameLayoutFooter;
    public final ComposeView composeLast;
    public final ConstraintLayout constraintLast;

    /**
     * No null checks: each argument, null included, is stored as given. Many parameters share a
     * type, such as the nine TextViews, so swapping two of them compiles and binds the wrong view;
     * callers must follow this exact order.
     */
    public ReserveContentBinding(ConstraintLayout rootLayout, FrameLayout frameTop, MaterialButton buttonPrimary,
            TextView textOne, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
            IncludedSectionBinding includedSection, FrameLayout frameMiddle, LinearLayout contentLayout,
            FrameLayout frameBottom, LinearProgressIndicator progressIndicator, ComposeView composeHeader,
            ConstraintLayout constraintInner, TextView textTwo, TextView textThree, TextView textFour,
            RecyclerView recyclerTop, RecyclerView recyclerMiddle, ComposeView composeBody, View viewSpacer,
            MaterialButton buttonSecondary, View viewDivider, FrameLayout frameExtra, TextView textFive,
            AppCompatImageView iconFour, ComposeView composeFooter, TextView textSix, TextView textSeven,
            RecyclerView recyclerBottom, TextView textEight, TextView textNine, MultiLayoutBinding bindingGroup,
            FrameLayout frameLayoutFooter, ComposeView composeLast, ConstraintLayout constraintLast) {
        this.rootLayout = rootLayout;
        this.frameTop = frameTop;
        this.buttonPrimary = buttonPrimary;
        this.textOne = textOne;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.includedSection = includedSection;
        this.frameMiddle = frameMiddle;
        this.contentLayout = contentLayout;
        this.frameBottom = frameBottom;
        this.progressIndicator = progressIndicator;
        this.composeHeader = composeHeader;
        this.constraintInner = constraintInner;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.recyclerTop = recyclerTop;
        this.recyclerMiddle = recyclerMiddle;
        this.composeBody = composeBody;
        this.viewSpacer = viewSpacer;
        this.buttonSecondary = buttonSecondary;
        this.viewDivider = viewDivider;
        this.frameExtra = frameExtra;
        this.textFive = textFive;
        this.iconFour = iconFour;
        this.composeFooter = composeFooter;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.recyclerBottom = recyclerBottom;
        this.textEight = textEight;
        this.textNine = textNine;
        this.bindingGroup = bindingGroup;
        this.frameLayoutFooter = frameLayoutFooter;
        this.composeLast = composeLast;
        this.constraintLast = constraintLast;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
