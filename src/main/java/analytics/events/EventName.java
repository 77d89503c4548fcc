/*
 * Common type for event identifiers, each exposing its string value through getValue.
 */
package analytics.events;

public interface EventName {
    String getValue();
}
