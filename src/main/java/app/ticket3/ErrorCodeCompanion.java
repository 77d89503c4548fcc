/*
 * Empty holder class that ErrorCode exposes as its Companion field.
 */
package app.ticket3;

public final class ErrorCodeCompanion {}
