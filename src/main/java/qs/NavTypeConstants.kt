package qs

import app.ui7.CategoryCode

/** The named bus operation situation codes that NavTypeResolver.fromCode reads ("00", "EE", "SS", "UN", "XX"). */
enum class NavTypeConstants : CategoryCode { NN_00, EE, SS, UN, XX }
