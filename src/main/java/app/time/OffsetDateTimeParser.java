/*
 * Parses ISO offset date-time text into an OffsetDateTime and passes null through as null.
 */
package app.time;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

public abstract class OffsetDateTimeParser {

    public static final OffsetDateTime parseOffsetDateTime(String $this$parseIsoOffsetDateTime) {
        // Text that is not ISO offset form, such as text with no offset, throws
        // DateTimeParseException.
        return $this$parseIsoOffsetDateTime != null ? (OffsetDateTime) isoOffsetFormatter.parse($this$parseIsoOffsetDateTime, new DateTimeQuery(0)) : null;
    }

    public static final DateTimeFormatter isoOffsetFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
}
