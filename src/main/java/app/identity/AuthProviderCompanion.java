/*
 * Looks up an AuthProvider by its integer code, scanning the entries one by one in declaration
 * order.
 */
package app.identity;

import java.util.Iterator;

public final class AuthProviderCompanion {
    public static AuthProvider fromValue(int value) {
        AuthProvider result = null;
        Iterator it = AuthProvider.getEntries().iterator();
        Object found;
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            if (((AuthProvider) next).getValue() == value) {
                found = next;
                break;
            }
        }
        AuthProvider authProvider = (AuthProvider) found;
        if (authProvider != null) {
            result = authProvider;
        }
        // For example, 2 stops at APPLE. 7 runs through the whole iterator, leaves found null and
        // returns UNKNOWN. -1 also gives UNKNOWN, but through a direct match.
        return result == null ? AuthProvider.UNKNOWN : result;
    }
}
