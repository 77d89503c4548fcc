package app.ui8;

import app.compose.search.GeneralUtils;
import encoding.Callback;
import encoding.CallbackArg;

/**
 * Stateless, so the single INSTANCE can be shared; it lists three integer fields but writes
 * nothing.
 */
public final class EncoderWithThreeFieldsB implements Callback {

  public static final EncoderWithThreeFieldsB INSTANCE = new EncoderWithThreeFieldsB();

  // Field annotations for field numbers 1 to 3; the results are not kept.
  static {
    GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(1, IntegerEncoding.DEFAULT)));
    GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(2, IntegerEncoding.DEFAULT)));
    GeneralUtils.unmodifiableCopy(GeneralUtils.createFactoryMap(ProtoField.class, new Descriptor(3, IntegerEncoding.DEFAULT)));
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
