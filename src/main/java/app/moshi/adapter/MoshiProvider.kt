/*
 * Builds one Moshi instance on first use and hands it out through a top-level function and several
 * aliases on MoshiProvider. The builder registers exact-type adapters for the date and time
 * classes and for Arguments, then adds the Pair factory before KotlinJsonAdapterFactory, so Moshi
 * consults it first for Pair types.
 */
package app.moshi.adapter

import app.collections.Arguments
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.YearMonth

/**
 * Kotlin's default lazy is synchronized, so concurrent first calls still build a single instance.
 */
private val moshiLazy: Lazy<Moshi> = lazy { buildMoshi() }
fun getMoshi(): Moshi = moshiLazy.value

private fun buildMoshi(): Moshi = Moshi.Builder()
    .add(OffsetDateTime::class.java, OffsetDateTimeAdapter())
    .add(LocalDateTime::class.java, LocalDateTimeAdapter())
    .add(LocalDate::class.java, LocalDateAdapter())
    .add(YearMonth::class.java, YearMonthAdapter())
    .add(Arguments::class.java, JsonObjectAdapter())
    .add(PairAdapterFactory())
    .add(KotlinJsonAdapterFactory())
    .build()

/** Object form of getMoshi() for callers that read it as MoshiProvider.moshi / moshi() / get(). */
object MoshiProvider {
    // The JvmName keeps this property's getter from clashing on the JVM with the getMoshi()
    // function below.
    val moshi: Moshi @JvmName("moshiValue") get() = getMoshi()
    fun moshi(): Moshi = getMoshi()
    fun getMoshi(): Moshi = moshiLazy.value
    fun get(): Moshi = getMoshi()
}
