/*
 * Adapts a java.util.Random, fetched anew on each call through getRandom, to kotlin.random.Random.
 * nextBits takes the upper bits of one nextInt, and nextInt(until) inherits java.util.Random's
 * IllegalArgumentException for bounds that are not positive.
 */
package random.impl

import kotlin.random.Random

internal abstract class RandomBase : Random() {
    abstract fun getRandom(): java.util.Random

    override fun nextBits(bitCount: Int): Int = getRandom().nextInt().takeUpperBits(bitCount)

    override fun nextBoolean(): Boolean = getRandom().nextBoolean()

    override fun nextBytes(array: ByteArray): ByteArray = array.apply { getRandom().nextBytes(this) }

    override fun nextInt(): Int = getRandom().nextInt()
    override fun nextInt(until: Int): Int = getRandom().nextInt(until)

    override fun nextLong(): Long = getRandom().nextLong()
    override fun nextDouble(): Double = getRandom().nextDouble()
    override fun nextFloat(): Float = getRandom().nextFloat()

}
