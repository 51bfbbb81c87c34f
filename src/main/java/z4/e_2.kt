package z4

/**
 * Fixed-message exception for a failed cast to non-null kotlin.Array<T>.
 */
class e_2 : ClassCastException("null cannot be cast to non-null type kotlin.Array<T>")
