/*
 * Declares Room queries over the history table, selected by task id, row id or saveDate text.
 * Inserts return the new row id, deletes return the number of removed rows, and single-row queries
 * return null when nothing matches. Date filters compare saveDate as text, so the range queries
 * rely on a date format that sorts in date order.
 */
package com.jalrotor.timebudget.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalrotor.timebudget.model.HistoryModel

@Dao
interface HistoryDao {

    @Insert
    fun insert(journals: HistoryModel): Long

    @Insert
    fun insertAll(journals: List<HistoryModel>)

    /**
     * LIKE lets the caller pass % wildcards; when several rows match, Room returns only the first
     * one.
     */
    @Query("SELECT * FROM history WHERE saveDate LIKE :saveDate")
    fun searchHistory(saveDate: String): HistoryModel?

    @Query("SELECT * FROM history WHERE saveDate LIKE :saveDate")
    fun searchHistories(saveDate: String): List<HistoryModel>?

    @Query("delete from history where taskid = :taskid")
    fun deleteHistory(taskid: Int): Int

    @Query("delete from history where id = :id")
    fun deleteSpesificHistory(id: Int): Int

    /**
     * Returns a single row even when the task has several history entries.
     */
    @Query("SELECT * FROM history where taskid = :taskid")
    fun searchTask(taskid: Int?): HistoryModel?

    @Query("SELECT * FROM history WHERE taskid = :taskid and saveDate = :date")
    fun searchTaskByDate(taskid: Int?, date: String): HistoryModel?

    @Query("SELECT * FROM history WHERE taskid = :taskid and saveDate between :startDate and :endDate")
    fun searchTaskByDateRange(taskid: Int?, startDate: String, endDate: String): HistoryModel?

    @Query("DELETE FROM history")
    fun resetTable()

    @Query("SELECT * FROM history")
    fun getHistory(): MutableList<HistoryModel>?

    @Query("SELECT * FROM history WHERE saveDate between :startDate and :endDate")
    fun historyBetween(startDate: String, endDate: String): MutableList<HistoryModel>?

}
