/*
 * Contract for items that expose a text label through getLabel.
 */
package app.ticket.state;

public interface LabeledItem {
    String getLabel();
}
