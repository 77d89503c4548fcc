// k: the glance widget protobuf's CodedOutputStream size steps under their renamed letters (o = tag size, p = uint32 size).
package androidx.glance.appwidget.protobuf

object k {
    @JvmStatic fun o(fieldNumber: Int): Int = CodedOutputStream.computeTagSize(fieldNumber)
    @JvmStatic fun p(value: Int): Int = CodedOutputStream.computeUInt32SizeNoTag(value)
}
