// ListTransformer: Guava's Function under app.ui8's name, the element transform that transformList hands to its list views.
package app.ui8

typealias ListTransformer = com.google.common.base.Function<Any?, Any?>
