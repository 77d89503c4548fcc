/*
 * One TextStyleHolder, created when the class is initialized and shared through a static field.
 */
package app.state;

import text.TextStyleHolder;

public abstract class Defaults {
    public static final TextStyleHolder sharedInstance = new TextStyleHolder();
}
