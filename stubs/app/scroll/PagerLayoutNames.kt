// app.scroll: t_2 = Compose foundation's PagerLayoutInfo (the pager's laid-out pages, sizes and viewport offsets).
package app.scroll

typealias t_2 = androidx.compose.foundation.pager.PagerLayoutInfo
