/*
 * Singleton Callback whose static initializer builds three Protobuf field descriptors, tags 1 to
 * 3, each with IntEncoding.DEFAULT. Its encode method ends by throwing for every argument pair.
 */
package app.ui7;

import callback.Callback;
import callback.CallbackArg;
import app.compose.search.GeneralUtils;

public final class ImpressionEventEncoder implements Callback {
  public static final ImpressionEventEncoder INSTANCE = new ImpressionEventEncoder();

  static {
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(1, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(2, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(3, IntEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A null value fails with a NullPointerException, any other value is rejected.
    if (obj == null) {
      // The cast precedes the throw, so a second argument that is not a CallbackArg fails with
      // ClassCastException even when obj is null.
      CallbackArg dataEncoder = (CallbackArg) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
