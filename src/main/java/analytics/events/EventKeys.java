/*
 * Holds shared constants for checking event keys: a pattern that flags characters outside
 * lowercase letters, digits and underscore, and a fixed list of reserved key names.
 */
package analytics.events;

import java.util.List;
import java.util.regex.Pattern;

public abstract class EventKeys {
    // Matches any character not allowed in an event key.
    public static final Pattern INVALID_KEY_CHARS = Pattern.compile("[^a-z0-9_]");

    public static final List RESERVED_KEYS = kotlin.collections.i_2.j(new String[]{"_source", "_system", "any", "avg", "cache", "count", "count_sets", "date", "f_t", "first", "keys", "l_t", "last", "lrus", "max", "min", "o", "prev", "sets", "size", "span", "sum", "type", "v"});
}
