// lazy: the default content type of the items of Compose foundation's lazy lists (null for every index).
package lazy

object DefaultContentType {
    val instance: (Int) -> Any? = { null }
}
