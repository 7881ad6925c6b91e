package app.concurrent

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds one value that several paths race to take. [offer] replaces the value only while
 * [offer]'s condition holds for the current one, so exactly one caller wins each change.
 */
class DispatchResultHolder<T>(initial: T) {
    private val ref = AtomicReference(initial)

    val value: T
        get() = ref.get()

    fun set(value: T) {
        ref.set(value)
    }

    /**
     * Puts [value] in place of the current value when [condition] holds for the current one.
     * Returns the value it replaced, or null when the condition did not hold and nothing changed.
     */
    fun offer(value: T, condition: (T) -> Boolean): Result<T>? {
        while (true) {
            val current = ref.get()
            if (!condition(current)) return null
            if (ref.compareAndSet(current, value)) return Result.success(current)
        }
    }

    override fun toString(): String = "DispatchResultHolder(value=${ref.get()})"
}
