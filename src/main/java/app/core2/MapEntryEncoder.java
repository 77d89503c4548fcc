package app.core2;

import com.google.firebase.encoders.EncodingException;

import encoders.Callback;
import encoders.CallbackArg;
import java.io.IOException;
import java.util.Map;

/**
 * Type 0 writes a map entry's key and value; any other type rejects the value
 * because no encoder was found for it.
 */
public final class MapEntryEncoder implements Callback {
  public final int type;
  public MapEntryEncoder(int type) {
    this.type = type;
  }

  public static final MapEntryEncoder MAP_ENTRY_ENCODER = new MapEntryEncoder(0);
  public static final MapEntryEncoder FALLBACK_ENCODER = new MapEntryEncoder(1);

  @Override
  public  void encode(Object obj, Object obj2) throws IOException {
    switch (type) {
      case 0:
        // Writes the key before the value under the map key and value fields. A null key or value
        // is passed on unchanged.
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
        CallbackArg f = (CallbackArg) obj2;
        
        f.add(FacilityParcelCreator.mapKeyField, entry.getKey());
        f.add(FacilityParcelCreator.mapValueField, entry.getValue());
        return;
      default:
        // A null obj here throws NullPointerException before the message is built.
        throw new EncodingException(
            "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
  }
}
