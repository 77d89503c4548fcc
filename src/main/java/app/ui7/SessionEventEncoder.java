/*
 * Singleton Callback that builds one Protobuf field descriptor, tag 1 with IntEncoding.DEFAULT, at
 * class load. Its encode method throws on every input.
 */
package app.ui7;

import callback.Callback;
import callback.CallbackArg;
import app.compose.search.GeneralUtils;

public final class SessionEventEncoder implements Callback {
  public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();

  static {
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(1, IntEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A null value fails with a NullPointerException, any other value is rejected.
    if (obj == null) {
      // A non-CallbackArg second argument fails this cast before the throw is reached.
      CallbackArg dataEncoder = (CallbackArg) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
