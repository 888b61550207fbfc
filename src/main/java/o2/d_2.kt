@file:JvmName("d_2")

package o2

import java.util.Arrays

val a : Array<Any?> = arrayOfNulls(0)

/**
 * Sizes the result by iteration rather than trusting size; empty input returns the shared array a.
 */
fun a(collection: Collection<*>) : Array<Any?> {
    val size : Int = collection.size

    return if (size == 0) {
        a
    }
    else {
        val i : Iterator<*> = collection.iterator()

        if (!i.hasNext()) {
            a
        }
        else {
            var result: Array<Any?> = arrayOfNulls(size)
            var index = 0
            loop@ while (true) {
                result[index++] = i.next()

                if (index >= result.size) {
                    if (!i.hasNext()) {
                        break@loop
                    }
                    // Grows by about half: (3*4+1) ushr 1 = 6.
                    var newSize: Int = result.size * 3 + 1 ushr 1;
                    // When growth no longer exceeds the length, it caps at 2147483645, or throws
                    // OutOfMemoryError at the cap.
                    if (newSize <= result.size) {
                        if (result.size >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else {
                    if (!i.hasNext()) {
                        // Trims when the iterator yields fewer elements than size.
                        result = Arrays.copyOf(result, index)
                        break@loop
                    }
                }
            }
            result
        }
    }
}

fun b(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
    var o = os
    val s = collection.size
    var i = 0
    if (s == 0) {
        if (o.isNotEmpty()) o[0] = null
    } else {
        val t: Iterator<*> = collection.iterator()
        if (!t.hasNext()) {
            if (o.isNotEmpty()) o[0] = null
        } else {
            // os is reused when it fits; otherwise a new array of its component type is made.
            var r = if (s <= o.size) o else java.lang.reflect.Array.newInstance(
                o.javaClass.componentType, s
            ) as Array<Any?>
            loop@ while (true) {
                r[i++] = t.next()
                if (i >= r.size) {
                    if (!t.hasNext()) {
                        o = r
                        break@loop
                    }
                    var m = 1 + 3 * i ushr 1
                    if (m <= i) {
                        if (i >= 2147483645) throw OutOfMemoryError()
                        m = 2147483645
                    }
                    r = Arrays.copyOf(r, m)
                } else if (!t.hasNext()) {
                    // Filled into os, a null after the last element marks the end.
                    if (r === o) {
                        o[i] = null
                    } else {
                        o = Arrays.copyOf(r, i)
                    }
                    break@loop
                }
            }
        }
    }
    return o
}
