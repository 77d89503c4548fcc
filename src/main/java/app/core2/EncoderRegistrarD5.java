/*
 * Singleton Callback whose encode throws on every call. Loading the class builds three adapter
 * maps, each keying ConfirmationAction.class to an ApiService made with 3, 4 or 5 and
 * Banner.DEFAULT, and passes each map to GeneralUtils.unmodifiableCopy.
 */
package app.core2;

import app.compose.search.GeneralUtils;
import encoders.Callback;

public final class EncoderRegistrarD5 implements Callback {

  /**
   * Static initializers run in textual order, so this field is set before the static block below
   * runs.
   */
  public static final EncoderRegistrarD5 INSTANCE = new EncoderRegistrarD5();

  @Override
  public void encode(Object obj, Object encoderContext) {
    // Rejects every value: null with a NullPointerException, anything else as the wrong type.
    if (obj == null) {
      throw null;
    }
    throw new ClassCastException();
  }

  static {
    Banner safeDoc = Banner.DEFAULT;
    GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, new ApiService(3, safeDoc)));
    GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, new ApiService(4, safeDoc)));
    GeneralUtils.unmodifiableCopy(GeneralUtils.createAdapterMap(ConfirmationAction.class, new ApiService(5, safeDoc)));
  }
}
