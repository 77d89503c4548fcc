/*
 * A marker type for ticket events; it declares no members.
 */
package jalnoza;

public interface TicketEvent {
}
