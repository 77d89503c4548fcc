// lazy: Compose foundation's LazyListScope under a renamed name, and the default content type of its items (null for every index).
package lazy

object DefaultContentType {
    val instance: (Int) -> Any? = { null }
}
