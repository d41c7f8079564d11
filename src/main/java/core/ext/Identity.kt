package core.ext

/**
 * 目标类型保持不变
 */
fun <T : Any> T.identity(): T = this
