/*
 * Empty abstract base type that declares no members of its own.
 */
package app.analytics3;

public abstract class ScreenSwitchMap {

}
