/*
 * Resolves a TransportType to its TransitIcon through the mapping, returning UNKNOWN for unmapped
 * types.
 */
package lookup;

import app.banner.TransportType;

import java.util.Map;

public final class ValueLookup {
    public static TransitIcon resolve(TransportType type) {
        Map<TransportType, TransitIcon> mapping = TransitIcon.getMapping();
        return mapping.getOrDefault(type, TransitIcon.UNKNOWN);
    }
}
