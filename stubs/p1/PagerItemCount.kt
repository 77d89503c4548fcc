// p1: c_2 = the pager's page-count provider (a () -> Int that Compose's pager reads as its item count).
package p1

typealias c_2 = () -> Any?
