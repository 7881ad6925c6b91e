/*
 * Carries a message pattern and two optional amounts through an Android Parcel. writeToParcel
 * stores the pattern by its enum name. It then writes each Long as a 1/0 presence flag, followed
 * by the value only when present. CREATOR reads the same fields in the same order to rebuild the
 * Message.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Message(
        val messagePattern: MessagePatterns,
        val monthlySalesGoal: Long?,
        val totalSalesGoalDiff: Long?
) : Parcelable {
    // Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(messagePattern.name)

            // The flag Int must come before the Long so the reader knows whether a Long follows.
            // Writing them in another order would make every later read go out of step.
            if (monthlySalesGoal != null) {
                dest.writeInt(1)
                dest.writeLong(monthlySalesGoal)
            } else {
                dest.writeInt(0)
            }

            if (totalSalesGoalDiff != null) {
                dest.writeInt(1)
                dest.writeLong(totalSalesGoalDiff)
            } else {
                dest.writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message = with(parcel) {
                // valueOf throws if the stored name matches no MessagePatterns constant, and the
                // !! throws if the string read is null.
                val messagePattern = MessagePatterns.valueOf(readString()!!)
                val target = if( readInt() != 0) readLong() else null
                val value = if( readInt() != 0) readLong() else null

                Message(
                        messagePattern,
                        target,
                        value
                )
            }

            override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
        }
    }
}
