/*
 * Collection that also reports its keys as a Set through keySet.
 */
package app.ui8;

import java.util.Collection;
import java.util.Set;

public interface KeyedCollection extends Collection {
    Set keySet();
}
