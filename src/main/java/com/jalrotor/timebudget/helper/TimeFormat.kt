/*
 * Turns millisecond durations into display strings or fractional numbers, and formats or parses
 * dates. Most duration methods split the input with truncating TimeUnit conversions into whole
 * hours, the leftover minutes and the leftover seconds. They then choose a layout by comparing the
 * input with TaskModel.HOUR_MILIS, so the hour part appears only at or above that value. Word
 * units come from the isPlural helpers, which all defer to isPluralFormat. The three shortFormat
 * variants share the mutable numberFormat field, while each date formatter getter builds a fresh
 * SimpleDateFormat on every read.
 */
package com.jalrotor.timebudget.helper

import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.util.TimeParser
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeFormat {
    val HOUR = 31
    val MINUTE = 32
    val SEC = 33
    /**
     * A custom getter rather than a stored value, so each call gets its own formatter instance and
     * none is shared across calls.
     */
    val sdfEEEEdMMMMyyyy get() = SimpleDateFormat("EEEE, d MMMM yyyy")
    val sdfDMMM get() = SimpleDateFormat("d MMM")
    val sdfSimple get() = SimpleDateFormat("yyyy-MM-dd")
    val sdfLong get() = SimpleDateFormat("EEE d MMM yyyy - HH:mm", Locale.getDefault())
    /**
     * Reassigning this changes the number rendering in shortFormat, shortFormatv2 and
     * shortFormatForMinutes, which format through it.
     */
    var numberFormat: NumberFormat = NumberFormat.getNumberInstance()

    fun shortFormat(millis: Long): String {

        val hours = TimeUnit.MILLISECONDS.toHours(millis);
        // Remainders after removing larger units, e.g. 3_725_000 ms gives hours 1, min 2 (62 - 60)
        // and sec 5 (3725 - 3720).
        val min = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
        val sec = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))

        val hr = numberFormat.format(hours)
        val minuite = numberFormat.format(min)
        val second = numberFormat.format(sec)

        // Below an hour, zero parts are dropped: 65_000 gives "1m 5s", 60_000 gives "1m", 5_000
        // gives "5s" and 0 gives "0s". At or above it, 3_725_000 gives "1h 2m 5s".
        if (millis < TaskModel.HOUR_MILIS) {
            if (min == 0L) {
                return second + "s"
            } else {
                if (sec == 0L) {
                    return minuite + "m"
                } else {
                    return minuite + "m " + second + "s"
                }
            }
        } else {
            if (sec == 0L && min == 0L) {
                return hr + "h"
            } else {
                if (sec == 0L) {
                    return hr + "h " + min + "m"
                } else {
                    return hr + "h " + min + "m " + second + "s"
                }
            }
        }
    }

    /**
     * Same split and branching as shortFormat, but with pluralised words, e.g. 3_600_000 gives "1
     * hr" and 7_260_000 gives "2 hrs 1 min".
     */
    fun shortFormatv2(millis: Long): String {

        val hours = TimeUnit.MILLISECONDS.toHours(millis);
        val min = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
        val sec = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))

        val hr = numberFormat.format(hours)
        val minuite = numberFormat.format(min)
        val second = numberFormat.format(sec)


        if (millis < TaskModel.HOUR_MILIS) {
            if (min == 0L) {
                return second + " " + isPluralSec(sec) + ""
            } else {
                if (sec == 0L) {
                    return minuite + " " + isPluralMin(min) + ""
                } else {
                    return minuite + " " + isPluralMin(min) + " " + second + " " + isPluralSec(sec)
                }
            }
        } else {
            if (sec == 0L && min == 0L) {
                return hr + " " + isPluralHr(hours)
            } else {
                if (sec == 0L) {
                    return hr + " " + isPluralHr(hours) + " " + min + " " + isPluralMin(min)
                } else {
                    return hr + " " + isPluralHr(hours) + " " + min + " " + isPluralMin(min) + " " + second + " " + isPluralSec(sec)
                }
            }
        }
    }

    fun shortFormatForMinutes(mins: Long): String {

        // Built from whole minutes, so sec is 0 here and the seconds branch below is reached only
        // when mins is 0, giving "0 secs". For example, 90 gives "1 hr 30 mins".
        val millis = TimeUnit.MINUTES.toMillis(mins)

        val hours = TimeUnit.MILLISECONDS.toHours(millis);
        val min = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
        val sec = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))

        val hr = numberFormat.format(hours)
        val minuite = numberFormat.format(min)
        val second = numberFormat.format(sec)


        if (millis < TaskModel.HOUR_MILIS) {
            if (min == 0L) {
                return second + " " + isPluralSec(sec)
            } else {
                return minuite + " " + isPluralMin(min)
            }
        } else {
            if (min == 0L) {
                return hr + " " + isPluralHr(hours) + " "
            } else {
                return hr + " " + isPluralHr(hours) + " " + min + " " + isPluralMin(min)
            }
        }
    }

    fun isPluralSec(sec: Long): String {
        return if (isPluralFormat(sec)) "secs" else "sec"
    }

    fun isPluralMin(min: Long): String {
        return if (isPluralFormat(min)) "mins" else "min"
    }

    fun isPluralHr(hr: Long): String {
        return if (isPluralFormat(hr)) "hrs" else "hr"
    }

    /**
     * Only a count of exactly one takes the singular form.
     */
    fun isPluralFormat(value: Long): Boolean {
        // Zero takes the plural too, so callers show "0 mins".
        return value.toInt() != 1
    }


    fun longFormat(millis: Long, noSecond: Boolean = false): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis);
        val min = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
        val sec = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))

        if (noSecond) {
            if (millis < TaskModel.HOUR_MILIS) {
                return "${min} ${isPluralMin(min)}"
            } else {
                return "${hours} ${isPluralHr(hours)} $min ${isPluralMin(min)}"
            }
        }

        if (millis < TaskModel.HOUR_MILIS) {
            return "${min} ${isPluralMin(min)} ${sec} ${isPluralSec(sec)}"
        } else {
            return "${hours} ${isPluralHr(hours)} $min ${isPluralMin(min)} ${sec} ${isPluralSec(sec)}"
        }
    }

    fun timerFormat(millis: Long, isRoundMax: Boolean = false): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis);
        var min = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
        val sec = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))

        // Rounds up to the next minute when any whole second remains, e.g. 61_000 gives "2m". The
        // carry does not spill into hours, so 3_599_000 gives "60m".
        if (isRoundMax) {
            if (sec > 0) ++min
        }

        if (millis < TaskModel.HOUR_MILIS) {
            return "${min}m"
        } else {
            return "${hours}h $min" + "m"
        }
    }


    /**
     * Seconds are truncated, so 119_000 gives "1m" and 3_660_000 gives "1h 1m".
     */
    fun averageDuration(millis: Long, noSecond: Boolean = false): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis);
        val min = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))
        val sec = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))


        if (millis < TaskModel.HOUR_MILIS) {
            return "${min}m"
        } else {
            return "${hours}h $min" + "m"
        }
    }

    /**
     * Returns total minutes, not the leftover after hours, rounded up when whole seconds remain.
     * 90_500 first reports 30 to extraSecond, then returns 2. A sub-second remainder alone does
     * not round, so 60_500 returns 1.
     */
    fun getMinute(millis: Long, extraSecond: (sec: Long) -> Unit): Long {
        // A negative input returns 0 without calling extraSecond.
        if (millis < 0) return 0
        var min = TimeUnit.MILLISECONDS.toMinutes(millis)
        val sec = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))

        if (sec > 0) {
            extraSecond(sec)
            min += 1
        }

        return min
    }

    fun getSecond(millis: Long): Long {
        // Ceiling to whole seconds: 1_001 ms becomes 2.0, then 2000 ms, then 2. Exact multiples
        // stay unchanged.
        val c = Math.ceil(millis / 1000.toDouble())
        val secs = TimeUnit.MILLISECONDS.toSeconds(c.toLong() * 1000)
        return secs
    }

    fun getDateLongFormat(s: String): Date {
        // Expects 24-hour text such as "2000-01-31 13:05:00". Text that cannot be parsed makes
        // SimpleDateFormat.parse throw ParseException.
        val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val d: Date = f.parse(s)
        return d
    }

    fun getDateLongFormat(date: Date): String {
        return sdfLong.format(date)
    }

    fun getDayOfYear(d: Date): Int {
        // The calendar uses the default time zone, so the result (1 to 366) depends on the device
        // zone.
        val cal = Calendar.getInstance()
        cal.time = d
        val dayOfYear = cal.get(Calendar.DAY_OF_YEAR)
        return dayOfYear
    }

    fun getFormattedDayFromLocaldate(localDate: LocalDate): String {
        val d: Date = TimeParser.localdateToDate(localDate)
        return sdfSimple.format(d)
    }

    fun formatSimpleDate(date: Date): String{
        return sdfSimple.format(date)
    }

    fun formatEEEEdMMMMyyyy(date: Date) : String{
        return sdfEEEEdMMMMyyyy.format(date)
    }

    fun formatDMMM(date: Date) : String{
        return sdfDMMM.format(date)
    }

    fun getHoursFloat(millis: Long): Float {
        // Float division keeps fractions, e.g. 5_400_000 gives 1.5.
        return millis / 3600000f;
    }

    fun getMinsFloat(millis: Long): Float {
        return millis / 60000f;
    }

    fun getSecsFloat(millis: Long): Float {
        return millis / 1000f;
    }
}
