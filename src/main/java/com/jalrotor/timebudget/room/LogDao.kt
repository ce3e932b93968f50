/*
 * Declares Room queries over the log table, where each row has start and end text, a quota_type
 * and a Firestore task id. The suspend queries must run in a coroutine, while the plain ones run
 * on the calling thread. Several filters use quota_type defaults from TaskModel to separate
 * time-quota logs from logs that are neither time nor money quota.
 */
package com.jalrotor.timebudget.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget.model.TaskModel

@Dao
interface LogDao {
    @Query("SELECT * FROM log")
    fun getAll(): MutableList<LogModel>

    @Query("SELECT * FROM log where taskid_firestore = :taskid_fs")
    suspend fun getLogs(taskid_fs: String): List<LogModel>

    /**
     * SQLite reads LIMIT a, b as offset a and count b, so start=20, page=10 returns the 21st to
     * 30th logs in start order.
     */
    @Query("SELECT * FROM log ORDER BY start ASC limit :start, :page ")
    suspend fun getLogs(start: Int, page: Int): List<LogModel>

    /**
     * LIKE is checked against both start and end, so a date pattern with % finds logs that begin
     * or finish on that day. Only rows whose start text sorts after their end text are kept.
     */
    @Query(
        "SELECT * FROM log where " +
                "quota_type = :quotaType and (start like :date or end like :date) " +
                "and start > end " +
                "ORDER BY start ASC"
    )
    suspend fun getLogsTimeQuota(
        date: String,
        quotaType: String = TaskModel.TIME_QUOTA
    ): List<LogModel>

    @Query(
        "SELECT * FROM log where " +
                "quota_type != :quotaType and quota_type != :moneyQuota and (start like :date or end like :date) " +
                "and start > end " +
                "ORDER BY start ASC"
    )
    suspend fun getLogsNotTimeQuota(
        date: String,
        quotaType: String = TaskModel.TIME_QUOTA,
        moneyQuota: String = TaskModel.MONEY_QUOTA
    ): List<LogModel>

    @Query("Delete from log where taskid_firestore = :taskidFirestore")
    suspend fun deleteLogs(taskidFirestore: String): Int

    @Insert
    fun insertAll(model: List<LogModel>)

    @Insert
    fun insert(d: LogModel): Long

    @Query("delete from log where id = :id")
    suspend fun delete(id: Int): Int

    @Query("DELETE FROM log")
    suspend fun resetTable()

    /**
     * BETWEEN includes both bounds, and a log is returned if either its start or its end falls in
     * the range. A log that starts before the range and ends after it is not returned.
     */
    @Query("SELECT * FROM log WHERE start between :startDate and :endDate or end between :startDate and :endDate")
    fun historyBetween(startDate: String, endDate: String): MutableList<LogModel>?


    //time quota TANPA LOG YANG SUDAH BERJALAN
    @Query(
        "SELECT * FROM log where start between :startDate and :endDate  and quota_type = :quotaType " +
                "and start > end " +
                "ORDER BY start ASC"
    )
    suspend fun logBetweenTimeQuota(
        startDate: String,
        endDate: String,
        quotaType: String = TaskModel.TIME_QUOTA
    ): List<LogModel>

    @Query(
        "SELECT * FROM log where start between :startDate and :endDate and quota_type != :quotaType and quota_type != :moneyQuota " +
                "and start > end " +
                "ORDER BY start ASC"
    )
    suspend fun logBetweenNotTimeQuota(
        startDate: String,
        endDate: String,
        quotaType: String = TaskModel.TIME_QUOTA,
        moneyQuota: String = TaskModel.MONEY_QUOTA
    ): List<LogModel>

}
