/*
 * Reads and writes java.sql.Timestamp through a java.util.Date adapter, so its JSON form is
 * whatever that adapter produces.
 */
package sqltypes;

import ek.JsonReader;
import ek.JsonWriter;

import java.sql.Timestamp;
import java.util.Date;

import xj.TypeAdapter;

/** Adapt a SQL timestamp by delegating to the regular java date adapter. */
public final class TimestampAdapter extends TypeAdapter<Timestamp> {
  public static final TimestampAdapterFactory FACTORY = new TimestampAdapterFactory();

  public final TypeAdapter<Date> dateAdapter;

  public TimestampAdapter(TypeAdapter<Date> dateAdapter) {
    this.dateAdapter = dateAdapter;
  }

  @Override
  public Timestamp read(JsonReader in) {
    Date date = dateAdapter.read(in);

    // A null from the date adapter becomes a null Timestamp, and otherwise only the millisecond
    // value carries over.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public void write(JsonWriter out, Timestamp value) {
    // Timestamp extends java.util.Date, so the value is passed to the date adapter without
    // conversion.
    dateAdapter.write(out, value);
  }
}
