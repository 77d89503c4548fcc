package multimodal

/** What a multimodal content item holds: a transport type, one element or a list of them. */
enum class ElementType {
    TrsType,
    Element,
    ElementList,
}
