/*
 * Declares an empty marker interface with no members.
 */
package app.chat;

public interface ChatMarker {
}
