@file:JvmName("OooO0O0")

package OooOOO

import OooOO0O.OooOoo0.Charsets

fun String.asUtf8ToByteArray(): ByteArray = this.toByteArray(Charsets.UTF_8)

fun ByteArray.toUtf8String(): String = String(this, Charsets.UTF_8)
