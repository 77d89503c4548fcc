// com.google.android.gms.common.internal.r0_2: Room's RoomOpenDelegate.ValidationResult (isValid, expectedFoundMsg).
package com.google.android.gms.common.internal

typealias r0_2 = androidx.room.RoomOpenDelegate.ValidationResult
