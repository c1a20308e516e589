/*
 * Reified extension helpers that test or cast an untyped value as a list of one element type. A
 * list matches only when every element passes the `is` check, and any non-list value fails.
 */
package com.fenlenia.comm.utils

inline fun <reified R> Any?.isList(): Boolean {
    return this is List<*> && this.filterIsInstance<R>().size == this.size
}

inline fun <reified R> Any?.isList2(): List<R> {
    return if (this is List<*> && this.filterIsInstance<R>().size == this.size) {
        this.filterIsInstance<R>()
    } else {
        emptyList()
    }
}

inline fun <reified R, C : MutableCollection<in R>> Iterable<*>.filterIsInstanceTo(destination: C): C {
    for (element in this) if (element is R) destination.add(element)
    return destination
}

inline fun <reified T> Any?.asListOfType(): List<T>? =
    (this as? List<*>)?.takeIf { it.all { item -> item is T } } as? List<T>
