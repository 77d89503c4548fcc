// uinode.UiNodeSetters: ComposeUiNode's companion setters (node.UiNodeSetters) under this package.
package uinode

typealias UiNodeSetters = node.UiNodeSetters
