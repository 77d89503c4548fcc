// gsonfilter.AccessResult: Gson's ReflectionAccessFilter.FilterResult under its renamed name.
package gsonfilter

typealias AccessResult = com.google.gson.ReflectionAccessFilter.FilterResult
