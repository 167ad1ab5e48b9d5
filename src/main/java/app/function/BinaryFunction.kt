package app.function

/**
 * Function taking two arguments.
 */
interface BinaryFunction<P1, P2, R> : Function<R> {
    /**
     * Applies the function to both arguments and returns an R.
     */
    fun invoke(p1: P1, p2: P2): R
}
