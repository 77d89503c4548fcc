/*
 * Subclasses BaseDefaults with nothing added and exposes one shared instance.
 */
package app.myroute.composables;

import app.ui7.BaseDefaults;

public final class EmptyHolder extends BaseDefaults {
   public static final EmptyHolder INSTANCE = new EmptyHolder();
}
