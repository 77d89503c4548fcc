package app.ui7

/** A bus operation situation code, as NavTypeResolver.fromCode reads it: a named code or a number of minutes. */
interface CategoryCode
