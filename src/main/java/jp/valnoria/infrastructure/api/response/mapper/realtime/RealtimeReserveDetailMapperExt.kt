/*
 * Converts a nullable reservation-detail response into the app model and passes null through. Each
 * reservation and its courses are converted in order by private helpers, and start and end times
 * are reformatted along the way.
 */
package jp.valnoria.infrastructure.api.response.mapper.realtime

import jp.valnoria.infrastructure.api.response.realtime.RealtimeReserveDetailWrapper
import app.realtime.RealtimeReserveDetail

internal fun RealtimeReserveDetailWrapper.ReserveDetail?.toModel(): RealtimeReserveDetail? =
    this?.let {
        // Set and person counts are copied without checks, so the totals are not recomputed from
        // reserveContents.
        RealtimeReserveDetail(
            akrCode = it.akrCode,
            responseDateTime = it.responseDateTime,
            businessDate = it.businessDate,
            reserveContents = it.reserveContents.map { c -> c.toModel() },
            totalReserveSetNum = it.totalReserveSetNum,
            totalReservePersonNum = it.totalReservePersonNum,
            waitReserveSetNum = it.waitReserveSetNum,
            waitReservePersonNum = it.waitReservePersonNum,
            waitCheckReserveSetNum = it.waitCheckReserveSetNum,
            waitCheckReservePersonNum = it.waitCheckReservePersonNum,
        )
    }

/**
 * Both times go through insertColon, so "1830" becomes "18:30". A value that already holds a
 * colon, such as "18:30", has five characters and is left as is.
 */
private fun RealtimeReserveDetailWrapper.ReserveContent.toModel() =
    RealtimeReserveDetail.ReserveContent(
        reserveId = reserveId,
        reserveStartTime = reserveStartTime.insertColon(),
        reserveEndTime = reserveEndTime.insertColon(),
        reservePersonNum = reservePersonNum,
        reserveName = reserveName,
        reserveNameKana = reserveNameKana,
        reserveCourses = reserveCourses.map { it.toModel() },
        isVisited = isVisited,
    )

/**
 * Only the course name is carried over.
 */
private fun RealtimeReserveDetailWrapper.ReserveCourse.toModel() =
    RealtimeReserveDetail.ReserveCourse(
        courseName = courseName,
    )

// Turns a four-character time such as "1830" into "18:30"; other values are returned unchanged
private fun String.insertColon(): String =
    if (length == 4) StringBuilder(this).insert(2, ":").toString() else this
