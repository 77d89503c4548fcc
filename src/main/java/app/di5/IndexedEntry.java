/*
 * Pairs a ProviderFactory with an int index. The constructor takes the item first and the index
 * second.
 */
package app.di5;

public final class IndexedEntry {
	public final int index;
	public final ProviderFactory item;

	public IndexedEntry(ProviderFactory item, int index) {
		this.index = index;
		this.item = item;
	}
}
