/*
 * Converts Strings to UTF-8 bytes and decodes UTF-8 bytes back to Strings.
 */
@file:JvmName("-Platform")

package okio

import kotlin.text.Charsets

fun String.asUtf8ToByteArray(): ByteArray = this.toByteArray(Charsets.UTF_8)

fun ByteArray.toUtf8String(): String = String(this, Charsets.UTF_8)
