package OooOO0o.OooO0O0.OooO0oo

import OooOO0O.OooOoO.OooOOO0_2
import OooOO0o.OooO0O0.OooO00o
import OooOO0o.OooO0O0.OooO0OO

abstract class o000oOoO {

    abstract fun <T : Any> OooO00o(id: OooOOO0_2<in T>, typeName: String): OooO00o<out T>

    abstract fun <T : Any> OooO0O0(argID: OooOOO0_2<in T>, value: T): OooO0OO<T>
}
