/*
 * Holds two unrelated jobs: a dependency-cycle check over components, and moving the androidx.work
 * database files into the no-backup directory. The check keys nodes by provided interface and
 * links them through kind-0 dependencies. It then peels off nodes that have no remaining
 * dependencies, and any nodes left over raise an exception.
 */
package app.core2

import android.content.Context
import app.graph.Component
import app.graph.ComponentKey
import app.graph.Node
import app.logging.WorkLog
import app.work.NoBackupDirectory
import app.work.WorkDbPaths
import com.google.firebase.components.DependencyCycleException
import java.io.File
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

private fun detectCycles(
    dependents: ArrayList<Component>,
) {
    // Maps each (interface, flag) key to the nodes of the components that provide it; each
    // component has one Node, shared by every key it provides.
    val inFlightDependencyNodes: MutableMap<ComponentKey, MutableSet<Node>> = HashMap(dependents.size)
    // fill in nodes.
    for (component in dependents) {
        val node = Node(component)
        for (anInterface in component.provides) {
            val missing = component.instantiation == 0
            val key = ComponentKey(anInterface, !missing)
            if (!inFlightDependencyNodes.containsKey(key)) {
                inFlightDependencyNodes[key] = HashSet()
            }
            val nodes = checkNotNull(inFlightDependencyNodes[key])
            // When instantiation is 0, a component whose key already has a provider fails this
            // require with IllegalArgumentException.
            require(!(nodes.isNotEmpty() && missing)) { "Multiple components provide $anInterface." }
            nodes.add(node)
        }
    }
    // link dependent nodes.
    for (nodes in inFlightDependencyNodes.values) {
        for (node in nodes) {
            for (dependency in node.component.dependencies) {
                // only dependencies of kind 0 are linked
                if (dependency.kind == 0) {
                    // Dependencies whose key no component provides are skipped, so they never
                    // block the peeling below.
                    val dependencies =
                        inFlightDependencyNodes[ComponentKey(
                            dependency.iface,
                            dependency.injection == 2
                        )] ?: continue
                    for (dependencyNode in dependencies) {
                        // Linking is two-way: the node records the provider in dependents, and the
                        // provider records the node in dependencies.
                        node.dependents.add(dependencyNode)
                        dependencyNode.dependencies.add(node)
                    }
                }
            }
        }
    }
    val nodes: MutableSet<Node> = HashSet()
    for (entry in inFlightDependencyNodes.values) {
        nodes.addAll(entry)
    }
    val roots: MutableSet<Node> = HashSet()
    for (node in nodes) {
        if (node.dependencies.isEmpty()) {
            roots.add(node)
        }
    }
    // Removes nodes whose dependencies set is empty and strips each one from its dependents' sets.
    // For example, two nodes linked to each other never become roots, so visitedNodes stays 0
    // against a size of 2.
    var visitedNodes = 0
    while (roots.isNotEmpty()) {
        val node = roots.iterator().next()
        roots.remove(node)
        visitedNodes++
        for (dependent in node.dependents) {
            dependent.dependencies.remove(node)
            if (dependent.dependencies.isEmpty()) {
                roots.add(dependent)
            }
        }
    }
    if (visitedNodes != dependents.size) {
        val ouch: MutableList<Component> = ArrayList()

        for (node in nodes) {
            if (node.dependencies.isNotEmpty() && node.dependents.isNotEmpty()) {
                ouch.add(node.component)
            }
        }
        throw DependencyCycleException("Dependency cycle detected: " + ouch.toTypedArray().contentToString())
    }
}

fun checkCycles(list: ArrayList<Component>) {
    detectCycles(list)
}

fun migrateWorkDatabase(context: Context) {

    // In this method, we first check if the old database exists. If it does, we check the old
    // database file names and move them over to the new database.
    val newDatabasePath = context.getDatabasePath("androidx.work.workdb")
    // Returns at once when no file exists at the database path for androidx.work.workdb.
    if (!newDatabasePath!!.exists()) {
        return
    }
    WorkLog.get().debug(WorkDbPaths.TAG, "Migrating WorkDatabase to the no-backup directory")

    val oldDatabase = context.getDatabasePath("androidx.work.workdb")
    val newDatabaseDirectory = NoBackupDirectory.get(context)
    val newDatabase = File(newDatabaseDirectory, "androidx.work.workdb")
    val files: MutableMap<File?, File?> = LinkedHashMap()

    for (suffix in WorkDbPaths.SUFFIXES) {
        files[File(oldDatabase.path + suffix)] = File(newDatabase.path + suffix)
    }
    // The main file goes in last, so LinkedHashMap order renames the suffixed companion files
    // before it.
    files[oldDatabase] = newDatabase

    for (entry in files.entries) {
        val oldFile = entry.key!!
        val newFile = entry.value!!
        if (oldFile.exists()) {
            if (newFile.exists()) {
                WorkLog.get().warning(WorkDbPaths.TAG, "Over-writing contents of $newFile")
            }
            val message: String?
            if (oldFile.renameTo(newFile)) {
                message = "Migrated $oldFile" + "to $newFile"
            } else {
                message = "Renaming $oldFile to $newFile failed"
            }
            WorkLog.get().debug(WorkDbPaths.TAG, message)
        }
    }
}
