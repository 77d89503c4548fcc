package sqltypes;

import java.sql.Date;
import java.sql.Timestamp;

import xj.TypeAdapterFactory;

/**
 * Type adapters for classes in java.sql, which may not be available on the platform in use. This
 * provides some public constants that reference java.sql types, so that they can be easily included
 * when present and ignored otherwise.
 */
public abstract class SqlTypes {
  /** Whether the java.sql classes and the Gson type adapters for them are available. */
  public static final boolean available;

  static {
    boolean tempAvailable;
    // Some platforms lack java.sql, so the class is probed by name instead of linked directly.
    try {
      Class.forName("java.sql.Date");
      tempAvailable = true;
    } catch (ClassNotFoundException ignored) {
      // Cannot bind to SQL types
      tempAvailable = false;
    }
    // A temporary is used because a final field cannot be assigned in both the try and the catch.
    available = tempAvailable;
  }

  public static TypeAdapterFactory sqlDateAdapterFactory;
  public static TypeAdapterFactory sqlTimeAdapterFactory;
  public static TimestampAdapterFactory timestampAdapterFactory;
  public static SqlTypeFactory dateFactory;
  public static SqlTypeFactory timestampFactory;

  static {
    // Static blocks run in source order, so available is already set here. When it is false, every
    // factory field stays null and callers must check available first.
    if (available) {
      dateFactory = new SqlTypeFactory(Date.class, 0);
      timestampFactory = new SqlTypeFactory(Timestamp.class, 1);
      sqlDateAdapterFactory = SqlDateAdapter.FACTORY;
      sqlTimeAdapterFactory = SqlTimeAdapter.FACTORY;
      timestampAdapterFactory = TimestampAdapter.FACTORY;
    } else {
      dateFactory = null;
      timestampFactory = null;
      sqlDateAdapterFactory = null;
      sqlTimeAdapterFactory = null;
      timestampAdapterFactory = null;
    }
  }
}
