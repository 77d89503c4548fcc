// app.ui8.ImmutableSequence: Guava's read-only list iterator under its renamed name (the list and the position it
// starts at); app.hilt.ext.UrlConnectionStack only holds ImmutableIndexedCollection.EMPTY, so nothing more.
package app.ui8;

public final class ImmutableSequence {
    public final ImmutableIndexedCollection list;
    public final int position;

    public ImmutableSequence(ImmutableIndexedCollection list, int position) {
        this.list = list;
        this.position = position;
    }
}
