/*
 * Maps one row of the notifications table to and from its stored, Android Parcel and JSON forms,
 * and turns it into the app's notification model. Derived values are computed when the object is
 * built: the payload is decoded from category and payloadJson, and the timestamp is converted in
 * the zone from ZoneProvider. The nested DAO reads, inserts, updates and purges rows. The Parcel
 * writer and the creator must keep the same field order.
 */
package jp.valnoria.infrastructure.database.entity.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Dao
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Transaction
import com.squareup.moshi.JsonClass
import java.time.Instant
import java.time.ZonedDateTime
import app.batch.Notification2
import app.time.ZoneProvider

@Entity(tableName = "notifications")
@JsonClass(generateAdapter = true)
data class NotificationEntity(
    @PrimaryKey val notificationId: String,
    val category: String,
    val clientUserId: String,
    val isMarkedRead: Boolean,
    val isMarkedViewed: Boolean,
    val timestamp: Long,
    val updated: Long,
    val payloadJson: String? = null,
) : Parcelable {
    @Ignore
    @Transient
    private val payload: NotificationPayload? =
        NotificationPayload.decode(category, payloadJson)

    @Ignore
    @Transient
    private val zonedTimestamp: ZonedDateTime =
        Instant.ofEpochMilli(timestamp).atZone(ZoneProvider.zoneId())

    /**
     * Wall-clock time when this instance was built, not a stored value, so two instances loaded
     * for the same row differ.
     */
    @Ignore
    @Transient
    private val createdAt: ZonedDateTime = ZonedDateTime.now(ZoneProvider.zoneId())

    @Dao
    abstract class NotificationDao {
        @Transaction
        @Query("select * from notifications")
        abstract suspend fun loadAll()

        @Transaction
        @Query("delete from notifications where timestamp < ((strftime('%s', 'now') * 1000) - 30 * 24 * 60 * 60 * 1000)")
        abstract suspend fun deleteExpired(): List<NotificationEntity>

        @Transaction
        @Insert(onConflict = OnConflictStrategy.IGNORE)
        abstract suspend fun insertAll(data: List<NotificationEntity>)

        @Transaction
        @Query("update notifications set timestamp = :timestamp where notificationId = :notificationId")
        abstract suspend fun updateTimestamp(notificationId: String, timestamp: Long)

        @Transaction
        open suspend fun sync(data: List<NotificationEntity>) {
            loadAll()
            insertAll(data)
        }
    }

    fun toNotificationModel(): Notification2 {
        val dateTime = Instant.ofEpochMilli(timestamp)
            .atZone(ZoneProvider.zoneId())
            .toLocalDateTime()

        // Only a YearlyReport payload maps to a model; any other payload makes error() throw
        // IllegalStateException.
        return when (val payload = payload) {
            is NotificationPayload.YearlyReport -> Notification2.YearlyReportNotification(
                clientUserId = clientUserId,
                isMarkedRead = isMarkedRead,
                isMarkedViewed = isMarkedViewed,
                notificationId = notificationId,
                timestamp = dateTime,
                targetYear = payload.targetYear,
                text = payload.text
            )

            else -> error("toNotificationModel: unknown payload. category=$category, payloadJson=$payloadJson")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(notificationId)
        dest.writeString(category)
        dest.writeString(clientUserId)
        // Booleans travel as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (isMarkedRead) 1 else 0)
        dest.writeInt(if (isMarkedViewed) 1 else 0)
        dest.writeLong(timestamp)
        dest.writeLong(updated)
        dest.writeString(payloadJson)
    }

    class NotificationCreator: Parcelable.Creator<NotificationEntity> {
        override fun createFromParcel(parcel: Parcel): NotificationEntity {
            // Fields are read in the order they were written; the three non-null strings throw
            // NullPointerException if missing, while payloadJson may come back null.
            return NotificationEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<out NotificationEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationEntity> = NotificationCreator()
    }
}
