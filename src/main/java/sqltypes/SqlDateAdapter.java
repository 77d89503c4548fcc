/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern, and JSON null maps
 * to null in both directions. FACTORY hands out a new adapter only for that exact raw type. Each
 * adapter locks its own monitor around its SimpleDateFormat, because that class keeps mutable
 * state while it parses and formats.
 */
package sqltypes;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import ek.JsonReader;
import ek.JsonToken;
import ek.JsonWriter;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import xj.Gson;
import xj.TypeAdapter;
import xj.TypeAdapterFactory;

/** Adapt a SQL date by treating it as a java.util date. */
public final class SqlDateAdapter extends TypeAdapter<Date> {
  public static final TypeAdapterFactory FACTORY =
      new TypeAdapterFactory() {
        @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
          // Returning null tells Gson this factory does not handle the type, so subclasses of
          // java.sql.Date are not matched.
          return type.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
      };

  /**
   * The format takes the default locale and time zone from when the adapter is built, so month
   * names follow that locale.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

  private SqlDateAdapter() {}

  @Override
  public Date read(JsonReader in) {
    // The null token is consumed with nextNull so that the reader moves past it.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    String value = in.nextString();
    synchronized (this) {
      // The time zone is saved before parsing and put back in finally, whether parsing succeeds or
      // throws.
      TimeZone originalTimeZone = format.getTimeZone(); // Save the original time zone of the format.
      try {
        java.util.Date utilDate = format.parse(value);
        // The pattern has no time fields, so the result is midnight of the parsed day in the
        // format's zone.
        return new Date(utilDate.getTime());
      } catch (ParseException e) {
        // The message names the bad text and the reader path.
        throw new JsonSyntaxException(
            "Failed parsing '" + value + "' as SQL Date; at path " + in.getPath(true), e);
      } finally {
        format.setTimeZone(originalTimeZone); // Restore the original
      }
    }
  }

  @Override
  public void write(JsonWriter out, Date value) {
    if (value == null) {
      out.nullValue();
      return;
    }
    String dateFormatted;
    synchronized (this) {
      // Formatting takes the same lock because it uses the same SimpleDateFormat.
      dateFormatted = format.format(value);
    }
    out.value(dateFormatted);
  }
}
