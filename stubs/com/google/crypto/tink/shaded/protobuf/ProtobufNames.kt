// com.google.crypto.tink.shaded.protobuf.c0_2: an interface of the protobuf library that Tink shades, under its renamed name;
// app/ui6/FontCompatApi29Impl.kt and app/ui6/TabIndicatorHelper.kt (classes R8 merged) implement it and override none of
// its members, so it is declared with none.
package com.google.crypto.tink.shaded.protobuf

interface c0_2
