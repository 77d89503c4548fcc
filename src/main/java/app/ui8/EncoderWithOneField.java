package app.ui8;

import app.compose.search.GeneralUtils;
import encoding.Callback;
import encoding.CallbackArg;

/**
 * Stateless, so the single INSTANCE can be shared.
 */
public final class EncoderWithOneField implements Callback {

  public static final EncoderWithOneField INSTANCE = new EncoderWithOneField();

  // Field annotation for field number 1; the result is not kept.
  static {
    GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(1, IntegerEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object c) {
    // Encoding always fails: NullPointerException for null, ClassCastException otherwise.
    if (obj == null) {
      // This cast runs first, so a null obj with a non-CallbackArg c gives ClassCastException
      // instead.
      CallbackArg cArg = (CallbackArg) c;
      throw null;
    }
    throw new ClassCastException();
  }
}
