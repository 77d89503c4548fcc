/*
 * Supplies a TimestampAdapter only for the exact Timestamp raw type, built around the Date adapter
 * that Gson resolves when create is called.
 */
package sqltypes;

import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

import xj.Gson;
import xj.TypeAdapter;
import xj.TypeAdapterFactory;

public class TimestampAdapterFactory implements TypeAdapterFactory {
  @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (type.getRawType() != Timestamp.class) {
      return null;
    }
    // Each create call asks this Gson instance for its Date adapter, so the result follows that
    // instance's Date handling.
    TypeAdapter<Date> dateAdapter = (TypeAdapter<Date>) gson.getAdapter(TypeToken.get(Date.class));
    return (TypeAdapter<T>) new TimestampAdapter(dateAdapter);
  }
}
