/*
 * Copies a collection's elements into an Object array without trusting size to match what the
 * iterator yields. The one-argument form starts with size slots, grows the array by about half
 * when more elements arrive and trims it when fewer do. The two-argument form writes into the
 * caller's array when size fits, otherwise into a new array of its component type, growing and
 * trimming the same way. The JvmName makes Java callers see both as static methods of
 * CollectionToArray.
 */
@file:JvmName("CollectionToArray")

package app.util

import java.util.Arrays

/**
 * Shared by every empty result of the one-argument form, so callers get the same zero-length array
 * each time.
 */
val EMPTY : Array<Any?> = arrayOfNulls(0)

/**
 * Sizes the result by iteration rather than trusting size; empty input returns the shared array EMPTY.
 */
fun toArray(collection: Collection<*>) : Array<Any?> {
    val size : Int = collection.size

    return if (size == 0) {
        EMPTY
    }
    else {
        val i : Iterator<*> = collection.iterator()

        // A nonzero size with an already exhausted iterator still yields EMPTY.
        if (!i.hasNext()) {
            EMPTY
        }
        else {
            var result: Array<Any?> = arrayOfNulls(size)
            var index = 0
            loop@ while (true) {
                result[index++] = i.next()

                // The array is full: finish if the iterator is done, otherwise grow.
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
                    // The copy keeps the filled prefix; the new slots are null and index carries
                    // on from the old length.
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

/**
 * The returned array may be the caller's or a new one, so callers must use the return value; on an
 * empty collection the caller's array is returned with slot 0 nulled.
 */
fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    var target = array
    val size = collection.size
    var index = 0
    if (size == 0) {
        // Empty collection: slot 0 is nulled as the end marker and array itself is returned.
        if (target.isNotEmpty()) target[0] = null
    } else {
        val iterator: Iterator<*> = collection.iterator()
        if (!iterator.hasNext()) {
            if (target.isNotEmpty()) target[0] = null
        } else {
            // array is reused when it fits; otherwise a new array of its component type is made.
            var result = if (size <= target.size) target else java.lang.reflect.Array.newInstance(
                target.javaClass.componentType, size
            ) as Array<Any?>
            // Same fill, grow and trim cycle as the one-argument form, with index as the filled
            // count.
            loop@ while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) {
                        // The elements fill result exactly, so it is returned as it is, which is
                        // the caller's array when that was large enough.
                        target = result
                        break@loop
                    }
                    // Parsed as (1 + 3*index) ushr 1, about one and a half times: index 4 gives 6.
                    var newSize = 1 + 3 * index ushr 1
                    if (newSize <= index) {
                        if (index >= 2147483645) throw OutOfMemoryError()
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Filled into array, a null after the last element marks the end.
                    if (result === target) {
                        target[index] = null
                    } else {
                        // A new or grown array is trimmed to exactly index elements.
                        target = Arrays.copyOf(result, index)
                    }
                    break@loop
                }
            }
        }
    }
    return target
}
