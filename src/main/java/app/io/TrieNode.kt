package app.io

/**
 * The map slots allow direct lookup for codes 0..255. Two children both on 'a' leave slot 97 null,
 * as does any character above 255.
 */
class TrieNode(val ch : Char, val exact : List<*>, val children : ArrayList<TrieNode>) {
  private val map = arrayOfNulls<TrieNode>(256)

  init {
    // Each slot holds the only child for that character, or null when none or several match.
    for (i in 0 until 256) {
      var candidate: TrieNode? = null
      var found = false
      for (child in children) {
        if (child.ch.code != i) continue
        if (found) {
          candidate = null
          break
        }
        found = true
        candidate = child
      }
      map[i] = candidate
    }
  }
}
