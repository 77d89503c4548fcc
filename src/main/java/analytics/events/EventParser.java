/*
 * Contract for turning a JSON object into a parsed result of unspecified type.
 */
package analytics.events;

import org.json.JSONObject;

public interface EventParser {
    Object parse(JSONObject json);
}
