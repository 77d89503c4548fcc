/*
 * Singleton Callback whose static initializer builds eight Protobuf field descriptors, tags 1
 * through 8, all using IntEncoding.DEFAULT, at class load. Its encode method throws for every
 * argument pair, so it yields no output.
 */
package app.ui7;

import callback.Callback;
import callback.CallbackArg;
import app.compose.search.GeneralUtils;

public final class LogEventEncoder implements Callback {
  public static final LogEventEncoder INSTANCE = new LogEventEncoder();

  static {
    // Each tag number appears once, in ascending order, and only the number differs between these
    // eight calls.
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(1, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(2, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(3, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(4, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(5, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(6, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(7, IntEncoding.DEFAULT)));
    GeneralUtils.build(GeneralUtils.withProperty(Protobuf.class, new ProtobufTag(8, IntEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A null value fails with a NullPointerException, any other value is rejected.
    if (obj == null) {
      // The cast of obj2 is evaluated before the throw, so a second argument that is not a
      // CallbackArg fails with ClassCastException even when obj is null.
      CallbackArg dataEncoder = (CallbackArg) obj2;
      throw null;
    }
    throw new ClassCastException();
  }
}
