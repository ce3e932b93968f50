/*
 * Converts LogModel objects to and from a flat JSON object with twenty fixed keys, using Moshi.
 * Reading walks the object once and matches each key against a prebuilt options table. It decodes
 * each value with one of three shared value adapters and holds it in a local, and only after the
 * object closes does it build a fresh LogModel and patch it. Writing emits every key in the same
 * order as the table, so a written object reads back with all twenty fields set. The three value
 * adapters are resolved once in the constructor and reused by both directions.
 */
package com.jalrotor.timebudget.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LogModelJsonAdapter(moshi: Moshi) : JsonAdapter<LogModel>() {
    /**
     * The index order here is the contract for the when in fromJson, because selectName returns
     * the position of the matched key: "budget_type" is 0 and "id" is 4. Inserting or reordering a
     * name shifts every later index, and each branch number must be changed to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("budget_type", "datetime", "duration_total",
        "icon_name", "id", "imagePath", "imageUriString", "money_symbol", "money_type", "name", "quota",
        "quota_type", "simple_datetime", "taskid_fs", "total_session", "try_at", "try_session", "try_total",
        "userid_fs", "working_time")

    /**
     * One String adapter serves all twelve text keys, from budget_type to userid_fs.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "budget_type")

    /**
     * Shared by the four Long fields: duration_total, try_at, try_total and working_time.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "duration_total")

    /**
     * Shared by the four Int fields: id, quota, total_session and try_session.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * This is a fixed label that never depends on the adapter's state.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(LogModel)")
    }

    // Fields missing from the JSON keep the defaults of a fresh LogModel.
    override fun fromJson(reader: JsonReader): LogModel {
        // Fails before any field is read if the next token is not the start of an object, so a
        // top-level JSON null or array is rejected here.
        reader.beginObject()
        // A null local means the key has not been seen. If a key appears twice, its last value
        // wins, because each branch simply reassigns.
        var budget_type: String? = null
        var datetime: String? = null
        var duration_total: Long? = null
        var icon_name: String? = null
        var id: Int? = null
        var imagePath: String? = null
        var imageUriString: String? = null
        var money_symbol: String? = null
        var money_type: String? = null
        var name: String? = null
        var quota: Int? = null
        var quota_type: String? = null
        var simple_datetime: String? = null
        var taskid_fs: String? = null
        var total_session: Int? = null
        var try_at: Long? = null
        var try_session: Int? = null
        var try_total: Long? = null
        var userid_fs: String? = null
        var working_time: Long? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not one of the twenty in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value must be consumed, otherwise the next
                    // selectName would try to read the value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
                // A value that decodes to null is rejected with a JsonDataException naming the key
                // and the reader path, instead of quietly falling back to the default.
                0 -> budget_type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("budget_type", "budget_type", reader)
                1 -> datetime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("datetime", "datetime", reader)
                2 -> duration_total = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration_total", "duration_total", reader)
                3 -> icon_name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon_name", "icon_name", reader)
                4 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                5 -> imagePath = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imagePath", "imagePath", reader)
                6 -> imageUriString = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUriString", "imageUriString", reader)
                7 -> money_symbol = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("money_symbol", "money_symbol", reader)
                8 -> money_type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("money_type", "money_type", reader)
                9 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                10 -> quota = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quota", "quota", reader)
                11 -> quota_type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quota_type", "quota_type", reader)
                12 -> simple_datetime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("simple_datetime", "simple_datetime", reader)
                13 -> taskid_fs = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("taskid_fs", "taskid_fs", reader)
                14 -> total_session = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total_session", "total_session", reader)
                15 -> try_at = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("try_at", "try_at", reader)
                16 -> try_session = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("try_session", "try_session", reader)
                17 -> try_total = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("try_total", "try_total", reader)
                18 -> userid_fs = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userid_fs", "userid_fs", reader)
                19 -> working_time = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("working_time", "working_time", reader)
            }
        }
        // Closing the object here leaves the reader positioned just after this value, as any
        // enclosing adapter expects.
        reader.endObject()
        // The result is built only after every key is read, so each ?: below can fall back to the
        // value the LogModel constructor sets. For example, {"id": 7, "extra": 1} yields id 7 with
        // every other field at its constructor default, and "extra" is skipped.
        val result = LogModel()
        result.budget_type = budget_type ?: result.budget_type
        result.datetime = datetime ?: result.datetime
        result.duration_total = duration_total ?: result.duration_total
        result.icon_name = icon_name ?: result.icon_name
        result.id = id ?: result.id
        result.imagePath = imagePath ?: result.imagePath
        result.imageUriString = imageUriString ?: result.imageUriString
        result.money_symbol = money_symbol ?: result.money_symbol
        result.money_type = money_type ?: result.money_type
        result.name = name ?: result.name
        result.quota = quota ?: result.quota
        result.quota_type = quota_type ?: result.quota_type
        result.simple_datetime = simple_datetime ?: result.simple_datetime
        result.taskid_fs = taskid_fs ?: result.taskid_fs
        result.total_session = total_session ?: result.total_session
        result.try_at = try_at ?: result.try_at
        result.try_session = try_session ?: result.try_session
        result.try_total = try_total ?: result.try_total
        result.userid_fs = userid_fs ?: result.userid_fs
        result.working_time = working_time ?: result.working_time
        return result
    }

    override fun toJson(writer: JsonWriter, value_: LogModel?) {
        // The adapter never writes JSON null itself, so callers that may pass null need the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written unconditionally, in the same order as options, so the output
        // always contains all twenty keys.
        writer.beginObject()
        writer.name("budget_type")
        stringAdapter.toJson(writer, value_.budget_type)
        writer.name("datetime")
        stringAdapter.toJson(writer, value_.datetime)
        writer.name("duration_total")
        longAdapter.toJson(writer, value_.duration_total)
        writer.name("icon_name")
        stringAdapter.toJson(writer, value_.icon_name)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("imagePath")
        stringAdapter.toJson(writer, value_.imagePath)
        writer.name("imageUriString")
        stringAdapter.toJson(writer, value_.imageUriString)
        writer.name("money_symbol")
        stringAdapter.toJson(writer, value_.money_symbol)
        writer.name("money_type")
        stringAdapter.toJson(writer, value_.money_type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("quota")
        intAdapter.toJson(writer, value_.quota)
        writer.name("quota_type")
        stringAdapter.toJson(writer, value_.quota_type)
        writer.name("simple_datetime")
        stringAdapter.toJson(writer, value_.simple_datetime)
        writer.name("taskid_fs")
        stringAdapter.toJson(writer, value_.taskid_fs)
        writer.name("total_session")
        intAdapter.toJson(writer, value_.total_session)
        writer.name("try_at")
        longAdapter.toJson(writer, value_.try_at)
        writer.name("try_session")
        intAdapter.toJson(writer, value_.try_session)
        writer.name("try_total")
        longAdapter.toJson(writer, value_.try_total)
        writer.name("userid_fs")
        stringAdapter.toJson(writer, value_.userid_fs)
        writer.name("working_time")
        longAdapter.toJson(writer, value_.working_time)
        writer.endObject()
    }
}
