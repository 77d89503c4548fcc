/*
 * Contract for any item that can report a title as a String.
 */
package app.coroutines;

public interface NamedItem {
    String getTitle();
}
