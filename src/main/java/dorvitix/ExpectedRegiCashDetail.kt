/*
 * Breaks an expected register cash amount into its parts and carries it between Android components
 * as a Parcelable. writeToParcel writes the fields in one fixed order, with each list prefixed by
 * its size and each element written by its own writeToParcel. ExpectedRegiCashDetailCreator reads
 * the fields back in exactly that order, so any change to one side must be matched on the other.
 * Deposit and Withdrawal share the same three-field layout and are nested inside this layout.
 */
package dorvitix

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class ExpectedRegiCashDetail(
    val changeWithoutCashPayment: Long,
    val deposits: List<Deposit>,
    val startRegiCash: Long,
    val taxIncludedCashSales: Long,
    val todayRetainedAdjustment: Long?,
    val totalDeposit: Long,
    val totalWithdrawal: Long,
    val withdrawals: List<Withdrawal>
) : Parcelable {
    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Prints every constructor field in declaration order, and the lists print through the element
     * data classes' own toString.
     */
    override fun toString(): String {
        return "ExpectedRegiCashDetail(changeWithoutCashPayment=" + changeWithoutCashPayment +
            ", deposits=" + deposits + ", startRegiCash=" + startRegiCash +
            ", taxIncludedCashSales=" + taxIncludedCashSales +
            ", todayRetainedAdjustment=" + todayRetainedAdjustment + ", totalDeposit=" + totalDeposit +
            ", totalWithdrawal=" + totalWithdrawal + ", withdrawals=" + withdrawals + ")"
    }

    /**
     * One deposit entry, written as a long, a string and a serialized LocalDateTime.
     */
    data class Deposit(
        val amount: Long,
        val comment: String,
        val processedDateTime: LocalDateTime
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(amount)
            dest.writeString(comment)
            // Parcel has no direct LocalDateTime writer, so the value goes through Java
            // serialization and is cast back on read.
            dest.writeSerializable(processedDateTime)
        }

        companion object {
            @JvmField
            final val CREATOR: Parcelable.Creator<Deposit> = DepositCreator()
        }

        class DepositCreator : Parcelable.Creator<Deposit> {
            /**
             * Reads in write order. The !! throws if the string was written as null, and the cast
             * throws if the serialized object is not a LocalDateTime.
             */
            override fun createFromParcel(parcel: Parcel): Deposit {
                return Deposit(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime
                )
            }

            override fun newArray(size: Int): Array<out Deposit?> {
                return arrayOfNulls<Deposit>(size)
            }
        }
    }

    /**
     * Same layout and parcel handling as Deposit, kept as a separate type for withdrawals.
     */
    data class Withdrawal(
        val amount: Long,
        val comment: String,
        val processedDateTime: LocalDateTime
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(amount)
            dest.writeString(comment)
            dest.writeSerializable(processedDateTime)
        }

        companion object {
            @JvmField
            final val CREATOR: Parcelable.Creator<Withdrawal> = WithdrawalCreator()
        }

        class WithdrawalCreator : Parcelable.Creator<Withdrawal> {
            override fun createFromParcel(parcel: Parcel): Withdrawal {
                return Withdrawal(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime
                )
            }

            override fun newArray(size: Int): Array<out Withdrawal?> {
                return arrayOfNulls<Withdrawal>(size)
            }
        }
    }

    /**
     * Layout: long, deposit count, deposits, two longs, presence flag plus optional long, two
     * longs, withdrawal count, withdrawals. For example, two deposits and a null adjustment give
     * long, 2, two deposit records, long, long, 0, long, long, then the withdrawals part.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(changeWithoutCashPayment)
        // The count goes before the elements so the reader knows how many nested records to
        // consume.
        dest.writeInt(deposits.size)
        deposits.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeLong(startRegiCash)
        dest.writeLong(taxIncludedCashSales)
        // 1 marks a present value, 0 a null one
        todayRetainedAdjustment?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeLong(totalDeposit)
        dest.writeLong(totalWithdrawal)
        dest.writeInt(withdrawals.size)
        withdrawals.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<ExpectedRegiCashDetail> =
            ExpectedRegiCashDetailCreator()
    }

    class ExpectedRegiCashDetailCreator : Parcelable.Creator<ExpectedRegiCashDetail> {
        /**
         * Mirrors writeToParcel step by step, and each read advances the parcel position.
         */
        override fun createFromParcel(parcel: Parcel): ExpectedRegiCashDetail {
            val changeWithoutCashPayment = parcel.readLong()
            val depositsSize = parcel.readInt()
            // A negative size read from a malformed parcel makes this ArrayList constructor throw
            // IllegalArgumentException.
            val deposits = ArrayList<Deposit>(depositsSize)
            for (i in 0 until depositsSize) {
                deposits.add(Deposit.CREATOR.createFromParcel(parcel))
            }
            val startRegiCash = parcel.readLong()
            val taxIncludedCashSales = parcel.readLong()
            var todayRetainedAdjustment: Long? = null
            // Any nonzero flag counts as present, while 0 leaves the value null and reads no long.
            if (parcel.readInt() != 0) {
                todayRetainedAdjustment = parcel.readLong()
            }
            val totalDeposit = parcel.readLong()
            val totalWithdrawal = parcel.readLong()
            val withdrawalSize = parcel.readInt()
            val withdrawals = ArrayList<Withdrawal>(withdrawalSize)
            for (i in 0 until withdrawalSize) {
                withdrawals.add(Withdrawal.CREATOR.createFromParcel(parcel))
            }

            return ExpectedRegiCashDetail(
                changeWithoutCashPayment,
                deposits,
                startRegiCash,
                taxIncludedCashSales,
                todayRetainedAdjustment,
                totalDeposit,
                totalWithdrawal,
                withdrawals
            )
        }

        override fun newArray(size: Int): Array<out ExpectedRegiCashDetail?> {
            return arrayOfNulls<ExpectedRegiCashDetail>(size)
        }

    }
}
