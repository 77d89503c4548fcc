/*
 * Singleton Callback whose static initializer builds two Protobuf field descriptors, tags 1 and 2,
 * with IntEncoding.DEFAULT. Its encode method throws on every input.
 */
package app.ui7;

import callback.Callback;
import callback.CallbackArg;
import app.compose.search.GeneralUtils;

public final class ErrorEventEncoder implements Callback {
  public static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

  static {
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(1, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(2, IntEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A null value fails with a NullPointerException, any other value is rejected.
    if (obj == null) {
      // Because the cast comes first, a second argument that is not a CallbackArg raises
      // ClassCastException even when obj is null.
      CallbackArg dataEncoder = (CallbackArg) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
