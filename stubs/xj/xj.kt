// xj: Gson under its renamed name (AppConfig = com.google.gson.Gson).
package xj

typealias AppConfig = com.google.gson.Gson
