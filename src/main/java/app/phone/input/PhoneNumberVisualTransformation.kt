package app.phone.input

/** The phone number field's display (digit groups for Japan's numbers), as the mobile authentication screen names it. */
typealias PhoneNumberVisualTransformation = mobileauth.callbacks.PhoneNumberTransformation
