/*
 * Holds direct references to the views of one screen layout and returns its root to ViewBinding
 * callers. The views include header, body and footer layouts, text views, two buttons, icons, a
 * progress indicator, a recycler view and a nested MultiLayoutBinding. It binds no data and keeps
 * no state besides these final references, so all updates are made by callers through the fields.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ScreenContentBinding implements ViewBinding {
   public final AppCompatImageButton backButton;
   public final ConstraintLayout bodyLayout;
   public final FrameLayout frame;
   public final TextView fourthText;
   public final ConstraintLayout footerLayout;
   public final AppCompatImageView leftIcon;
   public final ConstraintLayout headerLayout;
   /**
    * Holds a nested binding object, not a view.
    */
   public final MultiLayoutBinding nested;
   public final TextView firstText;
   public final RecyclerView recyclerView;
   public final ConstraintLayout root;
   public final MaterialButton primaryButton;
   public final LinearProgressIndicator progressBar;
   public final MaterialButton secondaryButton;
   public final AppCompatImageView rightIcon;
   public final TextView secondText;
   public final TextView thirdText;
   public final TextView titleText;

   /**
    * Parameter order differs from field order, so callers must follow the constructor order, for
    * example the frame third and the back button seventh. Same-typed arguments passed in swapped
    * positions still compile.
    */
   public ScreenContentBinding(ConstraintLayout root, TextView titleText, FrameLayout frame, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, MultiLayoutBinding nested, AppCompatImageButton backButton, ConstraintLayout footerLayout, AppCompatImageView leftIcon, LinearProgressIndicator progressBar, MaterialButton primaryButton, AppCompatImageView rightIcon, RecyclerView recyclerView, TextView firstText, TextView secondText, MaterialButton secondaryButton, TextView thirdText, TextView fourthText) {
      this.root = root;
      this.titleText = titleText;
      this.frame = frame;
      this.headerLayout = headerLayout;
      this.bodyLayout = bodyLayout;
      this.nested = nested;
      this.backButton = backButton;
      this.footerLayout = footerLayout;
      this.leftIcon = leftIcon;
      this.progressBar = progressBar;
      this.primaryButton = primaryButton;
      this.rightIcon = rightIcon;
      this.recyclerView = recyclerView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.secondaryButton = secondaryButton;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
   }

   @Override
   public final View getRoot() {
      // Returns the ConstraintLayout passed first to the constructor.
      return this.root;
   }
}
