/*
 * Serves as the query for DateTimeFormatter.parse, turning the parsed fields into a concrete
 * date-time type chosen by kind at construction.
 */
package app.time;

import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

/**
 * Reads an {@link OffsetDateTime} (kind 0) or a {@link ZonedDateTime} (any other kind).
 */
public final class DateTimeQuery implements TemporalQuery {
    public final int kind;

    public DateTimeQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object queryFrom(TemporalAccessor it) {
         // from() throws DateTimeException when the parsed fields lack what the target type needs:
         // an offset for OffsetDateTime, or a zone or offset for ZonedDateTime.
         switch(this.kind) {
             case 0:
                return OffsetDateTime.from(it);
             default:
                return ZonedDateTime.from(it);
         }
    }

}
