// app.ui.node.NodeSetters: ComposeUiNode's companion setters (node.NodeSetters) under this package.
package app.ui.node

typealias NodeSetters = node.NodeSetters
