// l7: androidx.glance.layout under renamed names: the width (t_2) and height (n_2) modifiers, Alignment.
package l7

typealias t_2 = androidx.glance.layout.WidthModifier
typealias n_2 = androidx.glance.layout.HeightModifier
typealias Alignment = androidx.glance.layout.Alignment
