@file:JvmName("o0OoOo0")

package OooOO0o.OooO0O0.OooO0oo

import OooOO0O.OooOOOO.o00000OO

// Shared instance built from four empty maps.
val OooO00o: o000oOoO = Oooo0(
    o00000OO.OooO0oO(),
    o00000OO.OooO0oO(),
    o00000OO.OooO0oO(),
    o00000OO.OooO0oO()
)
