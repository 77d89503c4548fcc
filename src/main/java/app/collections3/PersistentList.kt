/*
 * Declares a covariant list type whose add, set, addAll, removeAll and removeAt return a
 * PersistentList, and which can open a PersistentVectorBuilder.
 */
package app.collections3

import app.collections.immutable.PersistentVectorBuilder
import ui.ActionButton

public interface PersistentList<out E> : ImmutableList<E>, Collection<E> {
    override fun add(element: @UnsafeVariance E): PersistentList<E>
    fun add(index: Int, element: @UnsafeVariance E): PersistentList<E>
    override fun set(index: Int, element: @UnsafeVariance E): PersistentList<E>
    override fun addAll(elements: Collection<@UnsafeVariance E>): PersistentList<E>
    /**
     * The predicate is an ActionButton from E to Boolean.
     */
    override fun removeAll(predicate: ActionButton<@UnsafeVariance E, Boolean>): PersistentList<E>
    override fun removeAt(index: Int): PersistentList<E>

    /**
     * Returns a new instance of [PersistentVectorBuilder] initialized with this [PersistentList]
     */
    public fun builder(): PersistentVectorBuilder<E>
}
