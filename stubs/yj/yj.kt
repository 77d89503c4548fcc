// yj: Gson's annotations under renamed names: SerializedName (b_2).
package yj

typealias SerializedName = com.google.gson.annotations.SerializedName
typealias b_2 = com.google.gson.annotations.SerializedName
