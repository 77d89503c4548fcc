// internal.ads: gw0 = a merged class; its role here is another ExtendedFloatingActionButton size (bg.h_2) that a size reads for a -1 (match parent) dimension.
package com.google.android.gms.internal.ads

interface gw0 : bg.h_2
