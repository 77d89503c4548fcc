/*
 * Hands out a new 2048-char array per take; give and close do nothing.
 */
package app.io

import app.pool.ObjectPool

class CharBufferPool : ObjectPool<CharArray> {
  override fun take(): CharArray {
    return CharArray(2048)
  }

  override fun give(instance: CharArray) {
    // Arrays are not reused.
  }

  override fun close() {
  }
}
