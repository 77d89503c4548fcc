/*
 * Rotation helpers. One combines two rotation angles in degrees and logs the inputs and result
 * when logging is enabled. The other maps surface rotation codes 0 to 3 to degrees.
 */
package app.core2;

import androidx.camera.core.impl.StringConcat;
import app.compose.search.GeneralUtils;
import app.ui7.LogUploader;

public abstract class ImageRotation {

  public static int getRelativeRotation(int rotationDegreesA, int rotationDegreesB, boolean isOppositeFacing) {
    // For opposite facing, A is subtracted from B and 360 is added to keep the result non-negative
    // for inputs from 0 to 359; for example, A 90 and B 0 give 270. Otherwise the angles are added
    // and wrapped, so 270 and 180 give 90.
    int rotationA = isOppositeFacing ? (rotationDegreesB - rotationDegreesA + 360) % 360 : (rotationDegreesB + rotationDegreesA) % 360;
    // The message is built only when LogUploader.isLoggable returns true, so disabled logging
    // costs no string work.
    if (LogUploader.isLoggable(2, "CameraOrientationUtil")) {
      StringBuilder stringBuilderBuildAlternating = GeneralUtils.buildAlternating(rotationDegreesA, rotationDegreesB, "getRelativeImageRotation: destRotationDegrees=", ", sourceRotationDegrees=", ", isOppositeFacing=");
      stringBuilderBuildAlternating.append(isOppositeFacing);
      stringBuilderBuildAlternating.append(", result=");
      stringBuilderBuildAlternating.append(rotationA);
      String string = stringBuilderBuildAlternating.toString();
      LogUploader.logDebug("CameraOrientationUtil", string);
    }
    return rotationA;
  }

  public static int getDegreesFromSurfaceRotation(int rotation) {
    if (rotation == 0) {
      return 0;
    } else if (rotation == 1) {
      return 90;
    } else if (rotation == 2) {
      return 180;
    } else if (rotation == 3) {
      return 270;
    } else {
      // Any code outside 0 to 3 is rejected rather than mapped.
      throw new IllegalArgumentException(StringConcat.concat("Unsupported surface rotation: ", rotation));
    }
  }
}
