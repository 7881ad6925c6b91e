/*
 * Exposes serializers typed as a_2 for Kotlin primitive, unsigned, string, array, Unit, Nothing,
 * Duration and Uuid values, either as extensions on a type's companion or as top-level functions.
 * Each one returns a value read from a field of another type, so callers never build serializers
 * themselves. A nullable adapter turns any non-null serializer into one for the nullable type.
 */
package serialization.descriptors

import df.a_2
import hf.A_2
import hf.B_2
import hf.E_2
import hf.F_2
import hf.Y_2
import hf.Z_2
import hf.a0_2
import hf.b0_2
import hf.c0_2
import hf.d0_2
import hf.d_2
import hf.e0_2
import hf.e_2
import hf.f0_2
import hf.f_2
import hf.g0_2
import hf.g_2
import hf.h0_2
import hf.i0_2
import hf.i_2
import hf.j0_2
import hf.j_2
import hf.k0_2
import hf.l_2
import hf.m_2
import hf.n_2
import hf.s_2
import hf.t_2
import hf.x_2
import hf.y_2
import kotlin.time.Duration
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

fun UInt.Companion.serializer(): a_2<UInt> = e0_2.a

fun ULong.Companion.serializer(): a_2<ULong> = g0_2.a

fun UShort.Companion.serializer(): a_2<UShort> = i0_2.a

fun Unit.serializer(): a_2<Unit> = j0_2.b

fun booleanArraySerializer(): a_2<BooleanArray> = d_2.c

fun byteArraySerializer(): a_2<ByteArray> = f_2.c

fun charArraySerializer(): a_2<CharArray> = i_2.c

fun doubleArraySerializer(): a_2<DoubleArray> = l_2.c

fun floatArraySerializer(): a_2<FloatArray> = s_2.c

fun intArraySerializer(): a_2<IntArray> = x_2.c

fun longArraySerializer(): a_2<LongArray> = A_2.c

fun nothingSerializer(): a_2<Nothing> = E_2.a

fun shortArraySerializer(): a_2<ShortArray> = Y_2.c

/**
 * The unsigned array types are experimental, so each of these four functions opts in to
 * ExperimentalUnsignedTypes.
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun uByteArraySerializer(): a_2<UByteArray> = b0_2.c

@OptIn(ExperimentalUnsignedTypes::class)
fun uIntArraySerializer(): a_2<UIntArray> = d0_2.c

@OptIn(ExperimentalUnsignedTypes::class)
fun uLongArraySerializer(): a_2<ULongArray> = f0_2.c

@OptIn(ExperimentalUnsignedTypes::class)
fun uShortArraySerializer(): a_2<UShortArray> = h0_2.c

/**
 * Wraps the serializer so that it also accepts null, unless its descriptor is already nullable.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> a_2<T>.nullable(): a_2<T?> = if (!descriptor.c()) F_2(this) else this as a_2<T?>

fun Duration.Companion.serializer(): a_2<Duration> = n_2.a

/**
 * Uuid is still experimental API, so this function needs the opt-in.
 */
@OptIn(ExperimentalUuidApi::class)
fun Uuid.Companion.serializer(): a_2<Uuid> = k0_2.a

fun Boolean.Companion.serializer(): a_2<Boolean> = e_2.a

fun Byte.Companion.serializer(): a_2<Byte> = g_2.a

fun Char.Companion.serializer(): a_2<Char> = j_2.a

fun Double.Companion.serializer(): a_2<Double> = m_2.a

fun Float.Companion.serializer(): a_2<Float> = t_2.a

fun Int.Companion.serializer(): a_2<Int> = y_2.a

fun Long.Companion.serializer(): a_2<Long> = B_2.a

fun Short.Companion.serializer(): a_2<Short> = Z_2.a

fun String.Companion.serializer(): a_2<String> = a0_2.a

fun UByte.Companion.serializer(): a_2<UByte> = c0_2.a
