@file:JvmName("o0OoOo0")

package OooOO0o.OooO0O0.OooO0oo

// Shared instance built from four empty maps.
val OooO00o: o000oOoO = Oooo0(
    emptyMap(),
    emptyMap(),
    emptyMap(),
    emptyMap()
)
