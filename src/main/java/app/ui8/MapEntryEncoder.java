/*
 * Encodes a Map.Entry as two fields when kind is 0, and rejects every object for any other kind.
 */
package app.ui8;

import com.google.firebase.encoders.EncodingException;

import encoding.Callback;
import encoding.CallbackArg;

import java.io.IOException;
import java.util.Map;

/** Encoder for {@link Map.Entry}. */
public final class MapEntryEncoder implements Callback {
  public final int kind;

  public MapEntryEncoder(int kind) {
    this.kind = kind;
  }

  @Override
  public final void encode(Object obj, Object callbackArg) throws IOException {
    switch (kind) {
      case 0:
        // An obj that is not a Map.Entry fails here with ClassCastException before anything is
        // added.
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
        CallbackArg context = (CallbackArg) callbackArg;
        context.add(CoroutineScopeWrapper.MAP_KEY, entry.getKey());
        context.add(CoroutineScopeWrapper.MAP_VALUE, entry.getValue());
        return;
      default:
        CallbackArg fallbackContext = (CallbackArg) callbackArg;
        // A null obj makes getClass throw NullPointerException instead of this EncodingException.
        throw new EncodingException(
          "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
  }
}
