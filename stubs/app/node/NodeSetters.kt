// app.node.NodeSetters: ComposeUiNode's companion setters (node.NodeSetters) under this package.
package app.node

typealias NodeSetters = node.NodeSetters
