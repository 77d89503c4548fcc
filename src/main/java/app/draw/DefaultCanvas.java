/*
 * One shared DefaultCanvas instance, a DrawStyle that declares no members of its own.
 */
package app.draw;

public final class DefaultCanvas extends DrawStyle {
    public static final DefaultCanvas INSTANCE = new DefaultCanvas();
}
