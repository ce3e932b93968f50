/*
 * Converts between LocalDate, java.util.Date and Firebase Timestamp, and parses text with
 * TimeFormat.sdfSimple. The LocalDate conversions use the device's default time zone. A LocalDate
 * becomes midnight at the start of that day there, and a Date maps to its calendar day there.
 */
package com.jalrotor.timebudget3.util

import com.google.firebase.Timestamp
import com.jalrotor.timebudget.helper.TimeFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

object TimeParser {

    fun localdateToDate(localDate: LocalDate): Date {
        return Date.from(
            localDate.atStartOfDay(ZoneId.systemDefault()).toInstant()
        )
    }

    fun dateToLocaldate(date: Date): LocalDate {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    }

    fun dateToTimestampFirestore(date: Date): Timestamp {
        return Timestamp(date)
    }

    fun timestampFirestoreToDate(timestamp: Timestamp): Date {
        return timestamp.toDate()
    }

    fun dateOfSimpleFormat(dateString: String): Date {
        return TimeFormat.sdfSimple.parse(dateString)
    }

}
