/*
 * A ClassCastException whose fixed message reports null cast to Array.
 */
package z4

class ArrayCastException : ClassCastException("null cannot be cast to non-null type kotlin.Array<T>")
