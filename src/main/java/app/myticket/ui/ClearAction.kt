/*
 * Returns a value chosen by an integer variant fixed at construction, so one class serves as many
 * different no-argument functions. Most variants simply return Unit, a few return null or true,
 * and one always throws. The rest build objects through the imported helpers, two of them with
 * fallbacks when a platform class or extension cannot be loaded. Nothing is cached, so each invoke
 * call computes its result again.
 */
package app.myticket.ui

import android.content.Context
import androidx.window.extensions.layout.WindowLayoutComponent
import net.obderia.a0_2
import net.obderia.z_2
import runtime.snapshot.l1_2
import app.ui7.bg_2
import app.ui7.cb_2
import app.ui7.uc_2
import app.http.client.b0_2

/**
 * Any variant not listed, whether above 28 or negative, reaches the else branch and returns Unit,
 * like most of the listed cases.
 */
class ClearAction(private val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                return Unit
            }
            1 -> {
                return null
            }
            2 -> {
                return a0_2(z_2())
            }
            3 -> {
                // This variant needs cb_2.a to be non-null by the time it runs; otherwise it
                // throws NullPointerException instead of passing null on.
                val context: Context = cb_2.a
                    ?: throw NullPointerException("should be initialized in application")
                return uc_2.a(context)
            }
            4 -> {
                return Unit
            }
            5 -> {
                return Unit
            }
            6 -> {
                // This variant never returns normally: every call ends in IllegalStateException
                // with this message.
                throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            }
            7 -> {
                return bg_2.a("io.ktor.client.plugins.SaveBody")
            }
            8 -> {
                // Variants 8 and 9 run the same expression, and each call evaluates l1_2(0)
                // afresh.
                return l1_2(0)
            }
            9 -> {
                return l1_2(0)
            }
            10 -> {
                return Unit
            }
            11 -> {
                return Unit
            }
            12 -> {
                return Unit
            }
            13 -> {
                return xj.m_2()
            }
            14 -> {
                return Unit
            }
            15 -> {
                return Unit
            }
            16 -> {
                return Unit
            }
            17 -> {
                return Unit
            }
            18 -> {
                return true
            }
            19 -> {
                // adapter stays null unless a class loader, a provider and a component are all
                // found.
                var adapter: aa.a_2? = null
                try {
                    val classLoader = y9.g_2::class.java.classLoader
                    val provider = if (classLoader != null) {
                        y9.e_2(classLoader, qg.b_2(classLoader))
                    } else {
                        null
                    }
                    if (provider != null) {
                        val component: WindowLayoutComponent? = provider.a()
                        if (component != null) {
                            val consumerAdapter = qg.b_2(classLoader)
                            val apiLevel = w9.f_2.a()
                            // Thresholds are tested from the highest down, and the first match
                            // wins. A level of 7 fails the 9 test and takes the second branch.
                            // Levels 2 to 5 take the third branch, exactly 1 takes the fourth, and
                            // 0 or below gets the no-argument fallback.
                            adapter = if (apiLevel >= 9) {
                                aa.f_2(component, consumerAdapter)
                            } else if (apiLevel >= 6) {
                                aa.e_2(component, consumerAdapter)
                            } else if (apiLevel >= 2) {
                                aa.d_2(component, consumerAdapter)
                            } else if (apiLevel == 1) {
                                aa.c_2(component, consumerAdapter)
                            } else {
                                aa.a_2()
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // window extensions are unavailable; fall through with null
                }
                return adapter
            }
            20 -> {
                val defaultLogger = xz.a_2(6)
                // Loading android.util.Log by name fails when that class is absent, and the method
                // then returns early with only the default logger wrapped.
                val logClass: Class<*> = try {
                    Class.forName("android.util.Log")
                } catch (throwable: ClassNotFoundException) {
                    return b0_2(defaultLogger)
                }
                // The Log class is passed on together with the default logger only when the
                // checked value is an org.slf4j.helpers.c_2; any other type gets the default
                // logger alone.
                return if (w90.d_2.b().b() !is org.slf4j.helpers.c_2) {
                    b0_2(defaultLogger)
                } else {
                    b0_2(w0.a_2(logClass, defaultLogger))
                }
            }
            21 -> {
                return Unit
            }
            22 -> {
                return Unit
            }
            23 -> {
                return Unit
            }
            24 -> {
                return Unit
            }
            25 -> {
                return Unit
            }
            26 -> {
                return Unit
            }
            27 -> {
                return Unit
            }
            28 -> {
                return Unit
            }
            else -> {
                return Unit
            }
        }
    }
}
