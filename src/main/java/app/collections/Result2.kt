/*
 * Models an operation's state as one of four subclasses (Empty, Loading, Success carrying data,
 * Failure carrying a Throwable), built through the companion factories; each subclass fixes a
 * private success flag behind isSuccess, and equality compares runtime class, then flag, then
 * payload.
 */
package app.collections

/**
 * Enhanced version of Result type ([kotlin.Result])
 *
 */
sealed class Result2<out T>
private constructor(
        private val success: Boolean
) {
    /**
     * Empty also counts as a success, so isSuccess alone does not mean data is present.
     */
    val isSuccess: Boolean get() = success
    /**
     * Null for every state except Success, and also null when a Success holds null data.
     */
    val dataOrNull get() = (this as? Success<T>)?.data
    val exceptionOrNull get() = (this as? Failure<T>)?.exception
    fun dataOrNull(): T? = dataOrNull
    fun exceptionOrNull(): Throwable? = exceptionOrNull

    class Empty<out T> : Result2<T>(true) {
        override fun toString(): String = javaClass.simpleName
    }
    class Loading<out T> : Result2<T>(false) {
        override fun toString(): String = javaClass.simpleName
    }
    class Success<out T>(val data: T) : Result2<T>(true) {
        override fun equals(other: Any?): Boolean {
            // The payload is compared only after the base check confirms other is also a Success.
            return if (!super.equals(other)) false
            else data == (other as? Success<*>)?.data
        }

        override fun hashCode(): Int {
            return super.hashCode() * 31 + data.hashCode()
        }

        override fun toString(): String = "Success(data=$data)"
    }
    class Failure<out T>(val exception: Throwable) : Result2<T>(false) {
        override fun equals(other: Any?): Boolean {
            return if (!super.equals(other)) false
            else exception == (other as? Failure<*>)?.exception
        }

        override fun hashCode(): Int {
            return super.hashCode() * 31 + exception.hashCode()
        }

        override fun toString(): String = "Failure(e=$exception)"
    }


    override fun equals(other: Any?): Boolean {
        // Each subclass fixes its own flag, so this reduces to a runtime-class check; two separate
        // Empty or Loading instances are equal.
        return if (other is Result2<*> == false) false
        else success == (other as Result2<*>).success // ここで比較しているのは null じゃないことがプログラムで保証されているから
                && javaClass == other.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.hashCode().times(31) + success.hashCode()
    }

    companion object {
        fun <T> empty(): Result2<T> = Empty()
        fun <T> loading(): Result2<T> = Loading()
        fun <T> success(data: T): Result2<T> = Success(data)
        fun <T> failure(e: Throwable): Result2<T> = Failure(e)
        fun <T> error(e: Throwable): Result2<T> = Failure(e)
    }

}
