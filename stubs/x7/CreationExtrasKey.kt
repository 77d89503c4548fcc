// x7.b_2: androidx.lifecycle's CreationExtras.Key under its renamed name, as the merged classes implement it (no type
// argument); a marker interface.
package x7

interface b_2
