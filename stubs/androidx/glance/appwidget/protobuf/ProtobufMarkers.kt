// androidx.glance.appwidget.protobuf.b0_2: a member-less interface of the shaded protobuf runtime that calendar.flags.FlagFactory
// and app.hilt.ext.UrlConnectionStack implement without overriding anything (as tink's shaded c0_2).
package androidx.glance.appwidget.protobuf

interface b0_2
