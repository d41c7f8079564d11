package random.impl

/**
 * Gives each thread its own java.util.Random, created on that thread's first get().
 */
internal class RandomThreadLocal : ThreadLocal<java.util.Random>() {
    override fun initialValue(): java.util.Random = java.util.Random()
}
