/*
 * Range checks through require, plus bit helpers for the random implementations.
 */
package random.impl

internal fun rangeEmptyMessage(from: Any, until: Any) = "Random range is empty: [$from, $until)."

/**
 * Keeps the top bitCount bits: 8 bits of 0xABCD1234 give 0xAB; for bitCount 0 the mask is zero, so
 * the result is 0.
 */
internal fun Int.takeUpperBits(bitCount: Int): Int = (this ushr (32 - bitCount)) and (-bitCount shr 31)

internal fun checkNonEmptyDoubleRange(from: Double, until: Double) {
    require(until > from) { rangeEmptyMessage(from, until) }
}

internal fun checkNonEmptyIntRange(from: Int, until: Int) {
    require(until > from) { rangeEmptyMessage(from, until) }
}

internal fun checkNonEmptyLongRange(from: Long, until: Long) {
    require(until > from) { rangeEmptyMessage(from, until) }
}

/**
 * Index of the highest set bit: 10 gives 3, and 0 gives -1.
 */
internal fun Int.floorLog2() = Int.SIZE_BITS - 1 - countLeadingZeroBits()
