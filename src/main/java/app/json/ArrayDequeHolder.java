/*
 * Holds one shared instance whose b field is set to a new empty Kotlin ArrayDeque.
 */
package app.json;

import androidx.datastore.preferences.protobuf.k;

import kotlin.collections.ArrayDeque;

public final class ArrayDequeHolder extends k {

    public static final ArrayDequeHolder instance;

    static {
        ArrayDequeHolder g = new ArrayDequeHolder();
        g.b = new ArrayDeque();
        instance = g;
    }
}
