/*
 * Empty holder class that ProcessingState exposes as its Companion field.
 */
package app.ticket3;

public final class ProcessingStateCompanion {}
