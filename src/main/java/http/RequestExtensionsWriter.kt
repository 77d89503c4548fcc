/*
 * Acts as a one-argument callback whose job depends on the constructor used. In mode 0 it writes
 * an "extensions" JSON object to a JsonWriter, optionally holding persisted-query hash data and
 * client-library data. In mode 1 it sets a selection handle on a semantics receiver, with the two
 * flags choosing start or end and left or right anchor. In mode 1 the JSON-named fields carry the
 * handle position and those flags.
 */
package http

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.apollographql.apollo3.api.json.JsonWriter
import pointer.BatchContinuation
import state.HandleAnchor
import state.HandleInfo
import state.HandlePosition
import state.SelectionKeys

class RequestExtensionsWriter : (Any?) -> Unit {
	val mode: Int
	val writeClientLibrary: Boolean
	val writePersistedQueryMetadata: Boolean
	val persistedQueryHash: Any

	/**
	 * In mode 1, persistedQueryHash holds the position, writePersistedQueryMetadata selects the
	 * start handle and writeClientLibrary selects the left anchor.
	 */
	constructor(position: HandlePosition, startHandle: Boolean, leftAnchor: Boolean) {
		this.mode = 1
		this.persistedQueryHash = position
		this.writePersistedQueryMetadata = startHandle
		this.writeClientLibrary = leftAnchor
	}

	constructor(value: String, persistedQuery: Boolean, clientLibrary: Boolean) {
		this.mode = 0
		this.writePersistedQueryMetadata = persistedQuery
		this.writeClientLibrary = clientLibrary
		this.persistedQueryHash = value
	}

	override fun invoke(p1: Any?) {
		when (mode) {
			0 -> {
				val hash = persistedQueryHash as String
				val writer = p1 as JsonWriter
				writer.name("extensions")
				// The outer object is always opened and closed, so with both flags false the
				// output is "extensions": {}.
				writer.beginObject()
				if (writePersistedQueryMetadata) {
					writer.name("persistedQuery")
					writer.beginObject()
					writer.name("version").value(1)
					writer.name("sha256Hash").value(hash)
					writer.endObject()
				}
				if (writeClientLibrary) {
					writer.name("clientLibrary")
					writer.beginObject()
					writer.name("name").value("apollo-kotlin")
					writer.name("version").value("4.4.3")
					writer.endObject()
				}
				writer.endObject()
			}
			else -> {
				val position = persistedQueryHash as HandlePosition
				val receiver = p1 as SemanticsPropertyReceiver
				// The offset is read once and used both as the handle's position and for the last
				// flag.
				val offset = position.offset()
				// The mask clears bits 31 and 63 of the offset before comparing, so offsets
				// differing only in those bits give the same flag.
				receiver.set(
					SelectionKeys.handle,
					HandleInfo(
						if (writePersistedQueryMetadata) BatchContinuation.SelectionStart else BatchContinuation.SelectionEnd,
						offset,
						if (writeClientLibrary) HandleAnchor.Left else HandleAnchor.Right,
						// The masked offset equals this sentinel when it is unspecified
						(0x7fffffff7fffffffL and offset) != 9205357640488583168L
					)
				)
			}
		}
	}
}
