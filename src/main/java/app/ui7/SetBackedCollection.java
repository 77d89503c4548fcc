/*
 * Raw Collection that can also present its contents as a Set through asSet.
 */
package app.ui7;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection extends Collection {
   Set asSet();
}
