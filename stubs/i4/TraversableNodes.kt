// i4.o2_2: androidx.compose.ui.node's TraversableNode under its renamed name (MultiPurposeLambda kind 13's visitor).
package i4

typealias o2_2 = androidx.compose.ui.node.TraversableNode
