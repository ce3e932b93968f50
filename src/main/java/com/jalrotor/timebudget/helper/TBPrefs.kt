/*
 * Wraps the private SharedPreferences file tbPrefs. The setters write with apply and return this,
 * so calls can be chained. Task lists are stored as JSON through Gson. Integer lists are stored as
 * comma-joined strings.
 */
package com.jalrotor.timebudget.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrotor.timebudget.model.TaskModel
import timber.log.Timber

@SuppressLint("ApplySharedPref")
class TBPrefs(val context: Context) {

    private var mode = Context.MODE_PRIVATE
    private val name : String = "tbPrefs"
    private var sharedPreferences : SharedPreferences = context.getSharedPreferences(name, mode)


    fun getPrefs() = sharedPreferences
    /**
     * Without JvmName, this property's getter would have the same JVM signature as getPrefs().
     */
    @get:JvmName("prefsProperty") val prefs: SharedPreferences get() = sharedPreferences


    fun logAllPrefs(
        tag: String
    ) {
        val pref = sharedPreferences.all
        if (pref != null) {
            for ((key, value) in pref.entries) {
                Timber.d("$tag : Preferences values $key $value")
            }
        }
    }


    fun setData(keyName: String, value: String) : TBPrefs {
        sharedPreferences.edit().putString(keyName, value).apply()
        return this
    }

    fun setData(keyName: String, value: Boolean): TBPrefs {
        sharedPreferences.edit().putBoolean(keyName, value).apply()
        return this
    }

    fun setData(ctx: Context, keyName: String, value: Int): TBPrefs {
        sharedPreferences.edit().putInt(keyName, value).apply()
        return this
    }

    fun setData(keyName: String, value: Long): TBPrefs {
        sharedPreferences.edit().putLong(keyName, value).apply()
        return this
    }


    fun setData(keyName: String, value: Int): TBPrefs {
        sharedPreferences.edit().putInt(keyName, value).apply()
        return this
    }

    fun deleteData(keyName: String): TBPrefs {
        sharedPreferences.edit().remove(keyName).apply()
        return this
    }

    /**
     * Removes every key in the tbPrefs file, not only the keys written through this class.
     */
    fun destroy() {
        sharedPreferences.edit().clear().apply()
    }

    /**
     * This checks for a string value. A key that holds a different type makes getString throw
     * ClassCastException.
     */
    fun isNull(keyName : String): Boolean =
        sharedPreferences.getString(keyName, null) == null

    fun isNotNull(keyName : String) : Boolean =
        sharedPreferences.getString(keyName, null) != null

    fun SharedPreferences.Editor.putIntegerArrayList(key: String, list: ArrayList<Int>?): SharedPreferences.Editor {
        // For example, [1, 2, 3] is stored as "1,2,3". A null or empty list is stored as an empty
        // string.
        val value = list?.joinToString(",") ?: ""
        putString(key, value)
        return this
    }

    fun SharedPreferences.getIntegerArrayList(key: String, defValue: ArrayList<Int>?): ArrayList<Int>? {
        val valueString = getString(key, null)
        // A missing or blank value returns defValue. Any element that is not an integer makes
        // toInt throw NumberFormatException.
        if(valueString == null || valueString.isBlank()) return defValue
        return ArrayList(valueString.split(",").map(String::toInt))
    }

    // Stores and loads a list of TaskModel as JSON under the given key
    fun getListTaskmodel(prefName: String) : List<TaskModel>
    {
        // The default value "" makes Gson return null for a missing key, and that null becomes an
        // empty list.
        val gson = Gson()
        var tasks: List<TaskModel> = ArrayList<TaskModel>()
        val json  = sharedPreferences.getString(prefName, "")
        // TypeToken keeps the List<TaskModel> element type, which a plain class literal would
        // lose.
        val type = object : TypeToken<List<TaskModel>>() { }.type
        tasks = gson.fromJson<List<TaskModel>>(json, type) ?: emptyList()
        return tasks
    }

    fun setListTaskmodel(prefName: String, tasks: List<TaskModel>) {

        // The list is copied first, so the JSON reflects the tasks as they were at this moment.
        val list = tasks.toList()
        val gson = Gson()
        val json: String = gson.toJson(list)

        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString(prefName, json)
        editor.apply()

    }
}
