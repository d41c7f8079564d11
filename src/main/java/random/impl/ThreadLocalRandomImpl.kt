/*
 * Supplies RandomBase with whatever threadLocal.get() returns, fetched on every call.
 */
package random.impl

internal class ThreadLocalRandomImpl : RandomBase() {
    @JvmField
    val threadLocal = RandomThreadLocal()
    override fun getRandom(): java.util.Random = threadLocal.get()
}
