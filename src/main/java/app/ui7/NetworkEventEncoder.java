/*
 * Singleton Callback whose static initializer builds four Protobuf field descriptors, tags 1 to 4,
 * each with IntEncoding.DEFAULT. Its encode method throws for every input.
 */
package app.ui7;

import callback.Callback;
import callback.CallbackArg;
import app.compose.search.GeneralUtils;

public final class NetworkEventEncoder implements Callback {
  public static final NetworkEventEncoder INSTANCE = new NetworkEventEncoder();

  static {
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(1, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(2, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(3, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(4, IntEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A null value fails with a NullPointerException, any other value is rejected.
    if (obj == null) {
      // The cast comes first, so a second argument that is not a CallbackArg raises
      // ClassCastException even when obj is null.
      CallbackArg dataEncoder = (CallbackArg) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
