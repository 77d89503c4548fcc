/*
 * An empty final class with no fields or methods; it only has the implicit public no-argument
 * constructor.
 */
package app.plugin;

public final class Placeholder {
}
