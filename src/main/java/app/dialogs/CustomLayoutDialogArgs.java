/*
 * Holds a dialog's layout resource, button resource and cancelable flag as navigation arguments.
 * fromBundle reads them from a Bundle and fills defaults for missing keys. equals, hashCode and
 * toString all work over the same three fields, so instances behave as values.
 */
package app.dialogs;

import animation.CommonHelpers;

import android.os.Bundle;

import app.compose.search.GeneralUtils;
import androidx.navigation.NavArgs;

import util.ParcelUtils;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Custom Dialog Arguments
 */
public final class CustomLayoutDialogArgs implements NavArgs {

  public final int layoutResId;
  public final int buttonResId;
  public final boolean isCancelable;

  public CustomLayoutDialogArgs(int layoutResId, int buttonResId, boolean isCancelable) {
    this.layoutResId = layoutResId;
    this.buttonResId = buttonResId;
    this.isCancelable = isCancelable;
  }

  @NotNull
  @JvmStatic
  public static final CustomLayoutDialogArgs fromBundle(@NotNull Bundle bundle) {
    int layoutResId;
    int buttonResId;
    boolean isCancelable;
    // The layout key is checked through ParcelUtils.hasKey, the other two through containsKey; an
    // empty Bundle yields (0, 0, true).
    if (ParcelUtils.hasKey(bundle, "bundle", CustomLayoutDialogArgs.class, "layoutResId")) {
      layoutResId = bundle.getInt("layoutResId");
    } else {
      layoutResId = 0;
    }

    if (bundle.containsKey("buttonResId")) {
      buttonResId = bundle.getInt("buttonResId");
    } else {
      buttonResId = 0;
    }

    if (bundle.containsKey("isCancelable")) {
      isCancelable = bundle.getBoolean("isCancelable");
    } else {
      // A missing cancelable flag defaults to true, unlike the resource ids, which default to 0.
      isCancelable = true;
    }

    return new CustomLayoutDialogArgs(layoutResId, buttonResId, isCancelable);
  }


  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    } else {
      if (!(object instanceof CustomLayoutDialogArgs)) {
        return false;
      }

      CustomLayoutDialogArgs other = (CustomLayoutDialogArgs) object;
      if (layoutResId != other.layoutResId) {
        return false;
      }

      if (buttonResId != other.buttonResId) {
        return false;
      }

      return isCancelable == other.isCancelable;
    }
  }

  @Override
  public final int hashCode() {
    // Starts from layoutResId times 31, so layoutResId 2 gives 62, then folds in buttonResId
    // through CommonHelpers and adds the Boolean hash of isCancelable; it reads the fields equals
    // compares, so equal instances hash alike.
    var result = Integer.hashCode(layoutResId) * 31;
    result = CommonHelpers.hashAndMultiply(buttonResId, result, 31);
    return Boolean.hashCode(isCancelable) + result;
  }

  @NotNull
  @Override 
  public final String toString() {
    // Builds text beginning with the class name and each field label, alternating with the two
    // ids, then appends isCancelable and a closing parenthesis.
    return CommonHelpers.INSTANCE.appendBoolChar(GeneralUtils.buildAlternating(layoutResId,buttonResId,"CustomLayoutDialogArgs(layoutResId=", ", buttonResId=", ", isCancelable="), isCancelable, ')');
  }
}
