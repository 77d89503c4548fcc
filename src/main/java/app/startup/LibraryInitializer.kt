/*
 * Computes one lazily built value, chosen by kind. Kind 7 builds an SQLiteOpenHelper and returns
 * it. Kinds 8, 9, 16 and 17 return target, or a value reached through it, cast to the expected
 * type. Kind 12 returns a Boolean, kind 26 runs a call and returns Unit, and any other kind throws
 * IllegalArgumentException.
 */
package app.startup

import android.database.sqlite.SQLiteOpenHelper
import app.callbacks3.z1_2
import java.io.File

// Lazy initializers of renamed library internals (ActionDispatcher's kinds 7, 8, 9, 12, 16, 17, 26, moved out: the served
// libraries keep these classes internal or under other names).
class LibraryInitializer(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            7 ->
            {
                val config = target as k9.h_2
                val name = config.e
                val helper: SQLiteOpenHelper
                // With a non-null name and the flag set, the database file goes under
                // noBackupFilesDir by absolute path; otherwise the name is passed unchanged.
                if (name != null && config.v) {
                    val context = config.d
                    val file = File(context.noBackupFilesDir, name)
                    helper = k9.g_2(config.d, file.absolutePath, z1_2(4), config.i, config.w)
                } else {
                    helper = k9.g_2(config.d, config.e, z1_2(4), config.i, config.w)
                }
                // Set before the helper is returned.
                helper.setWriteAheadLoggingEnabled(config.L)
                helper
            }
            8 ->
            {
                target as m80.d_2
            }
            9 ->
            {
                (target as kc.j_2).d.e as m80.d_2
            }
            12 ->
            {
                (target as c2.h_2).b().i.isNotBlank()
            }
            16 -> target as m80.o0_2
            17 ->
            {
                (target as ActionDispatcher).target as m80.o0_2
            }
            26 ->
            {
                i4.n_2.j(target as m2.a_2)
                Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
