/*
 * A navigation entry holding a key, its content key, metadata and composable content. The copy
 * constructor keeps every field except content, which is how decoratedEntryContent wraps an entry
 * once per decorator.
 */
package app.navigation3

import androidx.compose.runtime.Composable

class NavEntry<T : Any>(
    val key: T,
    val contentKey: Any,
    val metadata: Map<String, Any>,
    val content: @Composable (T) -> Unit,
) {

    /**
     * Copy constructor to allow creating copies of a [NavEntry] delegating to this [NavEntry] for all fields
     * except [content] where the new function will be invoked.
     */
    constructor(
        copy: NavEntry<T>,
        content: @Composable (T) -> Unit,
    ) : this(
        key = copy.key,
        contentKey = copy.contentKey,
        metadata = copy.metadata,
        content = content,
    )

    @Composable
    fun Content() {
        this.content(key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as NavEntry<*>
        // content is compared by reference, so entries with equal fields but different lambda
        // instances are not equal.
        return key == other.key &&
            contentKey == other.contentKey &&
            metadata == other.metadata &&
            content === other.content
    }

    /**
     * Each field hash is multiplied by 31 and the results are summed, so the hash is 31 times the
     * sum of the four hashes.
     */
    override fun hashCode(): Int {
        return key.hashCode() * 31 +
            contentKey.hashCode() * 31 +
            metadata.hashCode() * 31 +
            content.hashCode() * 31
    }

    override fun toString(): String {
        return "NavEntry(key=$key, contentKey=$contentKey, metadata=$metadata, content=$content)"
    }
}
