/*
 * Converts java.sql.Time to and from JSON strings in the "hh:mm:ss a" pattern, and JSON null maps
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

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import xj.Gson;
import xj.TypeAdapter;
import xj.TypeAdapterFactory;

/** Adapt a SQL time by treating it as a java.util date. */
public final class SqlTimeAdapter extends TypeAdapter<Time> {
  public static final TypeAdapterFactory FACTORY =
      new TypeAdapterFactory() {
        @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
          // Returning null tells Gson this factory does not handle the type.
          return type.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
      };

  /**
   * hh is the 1 to 12 hour and a is the AM/PM marker, so "12:15:00 AM" parses to 00:15 and
   * "02:30:00 PM" to 14:30.
   */
  public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeAdapter() {}

  @Override
  public Time read(JsonReader in) {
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
        Date date = format.parse(value);
        // The pattern has no date fields, so the day part is the epoch day and only the
        // milliseconds are kept.
        return new Time(date.getTime());
      } catch (ParseException e) {
        // The message names the bad text and the reader path.
        throw new JsonSyntaxException(
            "Failed parsing '" + value + "' as SQL Time; at path " + in.getPath(true), e);
      } finally {
        format.setTimeZone(originalTimeZone); // Restore the original
      }
    }
  }

  @Override
  public void write(JsonWriter out, Time value) {
    if (value == null) {
      out.nullValue();
      return;
    }
    String timeFormatted;
    synchronized (this) {
      // Formatting takes the same lock because it uses the same SimpleDateFormat.
      timeFormatted = format.format(value);
    }
    out.value(timeFormatted);
  }
}
