package talterio

/**
 * Read-only core of an open-addressing hash set that probes 8 control bytes at a time, packed into
 * longs. metadata holds one control byte per slot, where a byte below 128 marks a full slot and
 * its low 7 bits are hash bits. keys holds elements at the same indices, and links chains slots in
 * order from head. contains hashes and probes groups, equals and hashCode scan every full slot,
 * and toString walks the links chain.
 */
abstract class HashSetBase {
	lateinit var metadata: LongArray
	lateinit var keys: Array<Any?>
	lateinit var links: LongArray
	@JvmField var growthLeft = 0
	@JvmField var head = 0
	@JvmField var mask = 0
	@JvmField var size = 0

	fun contains(element: Any?): Boolean {
		// The scrambled hash gives h2 from its low 7 bits; the remaining bits, masked, pick the
		// first probe slot.
		var i = element.hashCode() * -862048943
		i = i xor (i shl 16)
		val h2 = i and 0x7F
		val tail = mask
		var head = (i ushr 7) and tail
		var step = 0
		while (true) {
			val metadata = metadata
			val index = head shr 3
			val offset = (head and 7) shl 3
			// 8 control bytes starting at the probe position
			val group = ((metadata[index + 1] shl (64 - offset)) and (-offset.toLong() shr 63)) or
					(metadata[index] ushr offset)
			// XOR zeroes each byte equal to h2; the next line sets the top bit of each zero byte,
			// which can flag a false match that the key check rules out.
			val hashBytes = (h2 * 0x0101010101010101L) xor group
			var matches = hashBytes.inv() and (hashBytes - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
			while (matches != 0L) {
				// Byte position of the lowest flagged match added to the probe start, wrapped by
				// mask.
				val slot = ((matches.countTrailingZeroBits() shr 3) + head) and tail
				if (keys[slot] == element) {
					return true
				}
				matches = matches and (matches - 1L)
			}
			// an empty slot in the group ends the probe
			if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) {
				return false
			}
			// The step grows by 8 each round, so probing visits groups at triangular offsets.
			step += 8
			head = (head + step) and tail
		}
	}

	final override fun equals(other: Any?): Boolean {
		if (other === this) return true
		if (other !is HashSetBase) return false
		if (other.size != size) return false

		val keys = keys
		val metadata = metadata
		val lastIndex = metadata.size - 2
		if (lastIndex >= 0) {
			var i = 0
			while (true) {
				var slots = metadata[i]
				// skip groups that hold no full slot
				if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
					// Gives 8 slots for earlier groups and 7 at lastIndex, after which the scan
					// ends.
					val bucketMask = 8 - ((i - lastIndex).inv() ushr 31)
					for (j in 0 until bucketMask) {
						// With equal sizes, every full slot's key being in other means the sets
						// match.
						if ((slots and 0xFFL) < 128L && !other.contains(keys[(i shl 3) + j])) {
							return false
						}
						slots = slots shr 8
					}
					if (bucketMask != 8) {
						return true
					}
				}
				if (i == lastIndex) {
					return true
				}
				++i
			}
		} else {
			return true
		}
	}

	final override fun hashCode(): Int {
		var result = 0

		val keys = keys
		val metadata = metadata
		val lastIndex = metadata.size - 2
		if (lastIndex >= 0) {
			var i = 0
			while (true) {
				var slots = metadata[i]
				// skip groups that hold no full slot
				if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
					val bucketMask = 8 - ((i - lastIndex).inv() ushr 31)
					for (j in 0 until bucketMask) {
						if ((slots and 0xFFL) < 128L) {
							val keyHash = keys[(i shl 3) + j]
							// Skips the set itself to avoid recursion; summing makes the result
							// independent of slot order.
							if (keyHash != this) result += keyHash.hashCode()
						}
						slots = slots shr 8
					}
					if (bucketMask != 8) break
				}
				if (i == lastIndex) break
				++i
			}
		}
		return result
	}

	final override fun toString(): String {
		val strItem: (Any?) -> CharSequence = { element ->
			if (element === this) "(this)" else element.toString()
		}
		val dest = StringBuilder()
		dest.append('[')
		val keys = keys
		val links = links
		var counter = 0
		var index = head

		while (true) {
			// the links chain ends with Int.MAX_VALUE
			if (index == Int.MAX_VALUE) {
				dest.append(']')
				break
			}
			// Bits 31 to 61 of each link hold the next slot index.
			val next = ((links[index] shr 31) and 0x7FFFFFFFL).toInt()

			val keyHash = keys[index]

			when (counter) {
				-1 -> {
					dest.append("...")
					break
				}

				0 -> {}
				else -> {
					dest.append(", ")
				}
			}
			dest.append(strItem(keyHash))
			++counter
			index = next
		}

		return dest.toString()
	}
}
