package app.bff.param

import android.util.Log
import app.lifecycle.ViewModelFactory
import app.migration.Migration
import app.source.MapSource
import app.viewmodel.Initializer
import java.util.TreeMap
import kotlin.jvm.internal.ClassReference

/**
 * Keyed container holding either initializers (keyed by class reference) or
 * migrations (keyed by start version).
 */
public class MigrationContainer {
    val map: LinkedHashMap<Any, Any>

    constructor(source: MapSource) {
        // Copies the source entries into a new map, so later additions here do not change
        // source.map; insertion order is kept.
        map = LinkedHashMap<Any, Any>(source.map)
    }

    constructor(kind: Int) {
        when (kind) {
            2 -> map = LinkedHashMap()
            3 -> map = LinkedHashMap()
            else -> map = LinkedHashMap()
        }
    }

    /**
     * Adds a factory, specified as a lambda, to the list of initializers.
     *
     * @param clazz The class that will be created using the specified [initializer].
     * @param initializer An initialization [function literal][Function] for [clazz].
     * @throws IllegalArgumentException If an initializer for the given [clazz] was already added to
     * the builder.
     */
    public fun addInitializer(
        clazz: ClassReference,
        initializer: Function1<*, *>
    ) {
        // Duplicates throw IllegalArgumentException and the first initializer stays registered.
        require(!map.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.c()}."
        }

        map[clazz] = Initializer(clazz, initializer)
    }

    /**
     * Registers [migration] under its start and end versions, replacing any migration
     * already registered for the same pair.
     */
    public fun addMigration(migration: Migration) {
        val start = migration.startVersion
        val end = migration.endVersion
        @Suppress("UNCHECKED_CAST")
        val targetMap = map.getOrPut(start) { TreeMap<Int, Migration>() } as TreeMap<Int, Migration>
        // A second migration for the same start and end replaces the first; this only logs a
        // warning.
        if (targetMap.containsKey(end)) {
            Log.w("ROOM", "Overriding migration ${targetMap[end]} with $migration")
        }
        targetMap[end] = migration
    }

    /**
     * Constructs a [ViewModelFactory] with the added initializers.
     *
     * @return A new [ViewModelFactory] instance with the given initializers.
     */
    public fun build(): ViewModelFactory {
        // Every value must be an Initializer; once a migration has been added, its TreeMap value
        // makes this cast throw ClassCastException.
        return ViewModelFactory(
            *map.values.map { it as Initializer<*> }
                .toTypedArray()
        )
    }
}
