/*
 * Reads and writes rows of the `log` table for the Room database given to the constructor, mapping
 * each row to and from a LogModel over twenty columns. Writes go through two insertion adapters
 * and three reusable DELETE statements. One adapter replaces a row on a key clash and the other
 * aborts. Each write runs in its own transaction, marked successful only after the statement
 * returns. Reads bind a RoomSQLiteQuery, walk a cursor and copy every column into a new LogModel,
 * then close the cursor and release the query in a finally block. Methods taking a Continuation
 * are suspend functions seen from Java and hand their work to CoroutinesRoom.execute; insert,
 * insertAll, historyBetween and getAll block the calling thread.
 */
package com.jalrotor.timebudget.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrotor.timebudget.model.LogModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements LogDao over one RoomDatabase. Every helper it holds is built once in the constructor
 * and tied to that database, and each method below uses those helpers rather than building new
 * ones.
 */
public final class LogDao_Impl implements LogDao {
    /**
     * Database that every statement, transaction and query in this class runs against; each method
     * begins and ends its transactions on it directly.
     */
    private final RoomDatabase __db;
    /**
     * Adapter used by insert. Its SQL is INSERT OR REPLACE, so when a row with the same key
     * already exists, that row is removed and the new one written in its place.
     */
    private final EntityInsertionAdapter<LogModel> __insertionAdapterOfLogModel;
    /**
     * Adapter used by insertAll. Its SQL is INSERT OR ABORT, so a key clash makes the statement
     * fail instead of overwriting the stored row.
     */
    private final EntityInsertionAdapter<LogModel> __insertionAdapterOfLogModel_1;
    /**
     * Reusable DELETE of the rows matching one id, used by delete.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    /**
     * Reusable DELETE with no WHERE clause, used by resetTable to empty the table.
     */
    private final SharedSQLiteStatement __preparedStmtOfResetTable;
    /**
     * Reusable DELETE of the rows matching one taskid_fs value, used by deleteLogs.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteLogs;

    /**
     * Builds both insertion adapters and the three DELETE statements against __db. No SQL runs
     * here; the helpers only hold their SQL text until a method below acquires or uses them.
     */
    public LogDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLogModel = new EntityInsertionAdapter<LogModel>(__db) {
            @Override
            public String createQuery() {
                // The twenty placeholders follow the column list order, and bind must fill
                // positions 1 to 20 in that same order. nullif(?, 0) turns a bound id of 0 into
                // NULL, so a LogModel still at id 0 is stored without an explicit key; for an
                // integer primary key SQLite then assigns the next rowid. Example: id 0 binds NULL
                // and gets a fresh id, while id 7 is written as 7 and, with OR REPLACE, overwrites
                // any existing row 7.
                return "INSERT OR REPLACE INTO `log` (`id`,`name`,`icon_name`,`userid_fs`,`taskid_fs`,`quota_type`,`quota`,`budget_type`,`duration_total`,`try_total`,`imagePath`,`imageUriString`,`working_time`,`try_at`,`datetime`,`simple_datetime`,`try_session`,`total_session`,`money_type`,`money_symbol`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one LogModel into the statement, one property per position. String properties
            // may be null and numeric ones are bound as longs.
            @Override
            public void bind(SupportSQLiteStatement __stmt, LogModel value) {
                // Position 1 always receives the raw id. The nullif in the SQL, not this method,
                // turns 0 into NULL.
                __stmt.bindLong(1, value.getId());
                // Each String property is checked first: bindString is only given non-null text,
                // and a null property becomes SQL NULL in its column.
                if (value.getName() == null) {
                    __stmt.bindNull(2);
                } else {
                    __stmt.bindString(2, value.getName());
                }
                if (value.getIcon_name() == null) {
                    __stmt.bindNull(3);
                } else {
                    __stmt.bindString(3, value.getIcon_name());
                }

                if (value.getUserid_fs() == null) {
                    __stmt.bindNull(4);
                } else {
                    __stmt.bindString(4, value.getUserid_fs());
                }
                if (value.getTaskid_fs() == null) {
                    __stmt.bindNull(5);
                } else {
                    __stmt.bindString(5, value.getTaskid_fs());
                }
                if (value.getQuota_type() == null) {
                    __stmt.bindNull(6);
                } else {
                    __stmt.bindString(6, value.getQuota_type());
                }
                // quota is bound with bindLong directly. Numeric properties have no null branch,
                // unlike the String ones around them.
                __stmt.bindLong(7, value.getQuota());

                if (value.getBudget_type() == null) {
                    __stmt.bindNull(8);
                } else {
                    __stmt.bindString(8, value.getBudget_type());
                }
                // duration_total and try_total take positions 9 and 10. Moving a column in the SQL
                // list means moving its bind index here too, or values land in the wrong columns.
                __stmt.bindLong(9, value.getDuration_total());
                __stmt.bindLong(10, value.getTry_total());
                if (value.getImagePath() == null) {
                    __stmt.bindNull(11);
                } else {
                    __stmt.bindString(11, value.getImagePath());
                }
                if (value.getImageUriString() == null) {
                    __stmt.bindNull(12);
                } else {
                    __stmt.bindString(12, value.getImageUriString());
                }
                // working_time and try_at are positions 13 and 14, both bound as numbers.
                __stmt.bindLong(13, value.getWorking_time());
                __stmt.bindLong(14, value.getTry_at());
                // binding for the datetime column
                if (value.getDatetime() == null) {
                    __stmt.bindNull(15);
                } else {
                    __stmt.bindString(15, value.getDatetime());
                }
                // binding for the simple_datetime column
                if (value.getSimple_datetime() == null) {
                    __stmt.bindNull(16);
                } else {
                    __stmt.bindString(16, value.getSimple_datetime());
                }
                // try_session and total_session take positions 17 and 18. The grouped reads
                // further down return aggregates under these same two names, plus working_time.
                __stmt.bindLong(17, value.getTry_session());
                __stmt.bindLong(18, value.getTotal_session());
                if (value.getMoney_type() == null) {
                    __stmt.bindNull(19);
                } else {
                    __stmt.bindString(19, value.getMoney_type());
                }
                // money_symbol fills position 20, the last placeholder, matching the twentieth
                // column named in createQuery.
                if (value.getMoney_symbol() == null) {
                    __stmt.bindNull(20);
                } else {
                    __stmt.bindString(20, value.getMoney_symbol());
                }
            }
        };
        // Second adapter over the same table and columns. Having both lets insert overwrite an
        // existing row while insertAll refuses to.
        this.__insertionAdapterOfLogModel_1 = new EntityInsertionAdapter<LogModel>(__db) {
            @Override
            public String createQuery() {
                // Same columns and placeholders as the first adapter, including the nullif on id;
                // only the conflict clause differs. With OR ABORT a clash on a unique key raises
                // an error from the statement. That error propagates out of insertAll and leaves
                // its transaction unsuccessful.
                return "INSERT OR ABORT INTO `log` (`id`,`name`,`icon_name`,`userid_fs`,`taskid_fs`,`quota_type`,`quota`,`budget_type`,`duration_total`,`try_total`,`imagePath`,`imageUriString`,`working_time`,`try_at`,`datetime`,`simple_datetime`,`try_session`,`total_session`,`money_type`,`money_symbol`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement __stmt, LogModel value) {
                // Bind order and null handling mirror the first adapter exactly. A change to one
                // bind method has to be made in both, or insert and insertAll will write different
                // values into the same columns.
                __stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    __stmt.bindNull(2);
                } else {
                    __stmt.bindString(2, value.getName());
                }
                if (value.getIcon_name() == null) {
                    __stmt.bindNull(3);
                } else {
                    __stmt.bindString(3, value.getIcon_name());
                }

                if (value.getUserid_fs() == null) {
                    __stmt.bindNull(4);
                } else {
                    __stmt.bindString(4, value.getUserid_fs());
                }
                if (value.getTaskid_fs() == null) {
                    __stmt.bindNull(5);
                } else {
                    __stmt.bindString(5, value.getTaskid_fs());
                }
                if (value.getQuota_type() == null) {
                    __stmt.bindNull(6);
                } else {
                    __stmt.bindString(6, value.getQuota_type());
                }
                __stmt.bindLong(7, value.getQuota());

                if (value.getBudget_type() == null) {
                    __stmt.bindNull(8);
                } else {
                    __stmt.bindString(8, value.getBudget_type());
                }
                __stmt.bindLong(9, value.getDuration_total());
                __stmt.bindLong(10, value.getTry_total());
                if (value.getImagePath() == null) {
                    __stmt.bindNull(11);
                } else {
                    __stmt.bindString(11, value.getImagePath());
                }
                if (value.getImageUriString() == null) {
                    __stmt.bindNull(12);
                } else {
                    __stmt.bindString(12, value.getImageUriString());
                }
                __stmt.bindLong(13, value.getWorking_time());
                __stmt.bindLong(14, value.getTry_at());
                // binding for the datetime column
                if (value.getDatetime() == null) {
                    __stmt.bindNull(15);
                } else {
                    __stmt.bindString(15, value.getDatetime());
                }
                // binding for the simple_datetime column
                if (value.getSimple_datetime() == null) {
                    __stmt.bindNull(16);
                } else {
                    __stmt.bindString(16, value.getSimple_datetime());
                }
                __stmt.bindLong(17, value.getTry_session());
                __stmt.bindLong(18, value.getTotal_session());
                if (value.getMoney_type() == null) {
                    __stmt.bindNull(19);
                } else {
                    __stmt.bindString(19, value.getMoney_type());
                }
                if (value.getMoney_symbol() == null) {
                    __stmt.bindNull(20);
                } else {
                    __stmt.bindString(20, value.getMoney_symbol());
                }
            }
        };
        // Each statement below holds one fixed DELETE. Callers acquire it, bind and run it, then
        // release it, so repeated calls can share the compiled statement instead of compiling the
        // SQL again.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the rows whose id equals the bound value; executeUpdateDelete later
                // reports how many there were.
                return "DELETE FROM log WHERE id =?";
            }
        };
        this.__preparedStmtOfResetTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause and no placeholder: running it removes every row of log.
                return "DELETE FROM log";
            }
        };
        this.__preparedStmtOfDeleteLogs = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row whose taskid_fs equals the bound text. SQL equality with NULL
                // is never true, so binding NULL matches no rows.
                return "DELETE FROM log WHERE taskid_fs =?";
            }
        };
    }

    /**
     * Writes one LogModel through the OR REPLACE adapter and returns the rowid that
     * insertAndReturnId reports. The call blocks its thread; assertNotSuspendingTransaction throws
     * first if this thread is inside a suspending transaction. If the insert throws,
     * setTransactionSuccessful is skipped, endTransaction in the finally rolls back, and the
     * exception reaches the caller.
     */
    @Override
    public long insert(final LogModel log) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // Example: a LogModel with id 0 is stored under a newly assigned rowid and that rowid
            // is returned. One with id 7 replaces any row 7 and, for an integer key, 7 comes back.
            long _result = this.__insertionAdapterOfLogModel.insertAndReturnId(log);
            // Marking success must come after the insert and before endTransaction; without it,
            // endTransaction would roll the row back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Writes every element of the list in one transaction using the OR ABORT adapter, so the batch
     * is all or nothing. If any element clashes with an existing key, the exception skips
     * setTransactionSuccessful and endTransaction rolls back the rows already written in this
     * call. An empty list writes nothing and commits an empty transaction.
     */
    @Override
    public void insertAll(final List<LogModel> model) {
        // Like insert, this blocks the calling thread and throws first if the thread is in a
        // suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            // insert(Iterable) binds and executes the adapter's statement once per element, in
            // list order, all inside the transaction opened above.
            this.__insertionAdapterOfLogModel_1.insert(model);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Suspending delete of the row with the given id. It resolves to the number of rows removed, 0
     * when no row has that id. The true argument asks CoroutinesRoom.execute to run the callable
     * in a transaction context, and the callable also opens its own transaction around the
     * statement.
     */
    @Override
    public Object delete(final int id, Continuation<? super Integer> $completion) {
        // CoroutinesRoom.execute returns either the final Integer or the coroutine suspension
        // marker, which is why the Java return type is Object.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The shared statement is acquired before binding and released in the finally
                // block, so later calls can reuse it even when the delete throws.
                SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
                // The int id is widened to long for bindLong and fills the single placeholder at
                // position 1.
                _stmt.bindLong(1, id);
                __db.beginTransaction();
                Integer _deleted;

                try {
                    // executeUpdateDelete returns the changed-row count, which becomes the
                    // coroutine's result. Example: if row 12 exists, delete(12) resolves to 1;
                    // calling it again resolves to 0.
                    Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    _deleted = _result;
                } finally {
                    // endTransaction runs before the statement is released. Both happen whether or
                    // not the delete succeeded, and on failure the exception is passed on after
                    // this cleanup.
                    __db.endTransaction();
                    __preparedStmtOfDelete.release(_stmt);
                }

                return _deleted;
            }
        }, $completion);
    }

    /**
     * Suspending removal of every row in log. It resolves to Unit, so callers do not learn how
     * many rows were deleted.
     */
    @Override
    public Object resetTable(Continuation<? super Unit> $completion) {
        // true asks execute to run the callable in a transaction context, as delete does.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Nothing is bound afterwards because the statement has no placeholders.
                SupportSQLiteStatement _stmt = __preparedStmtOfResetTable.acquire();
                __db.beginTransaction();

                try {
                    // The changed-row count is computed but discarded; only success or an
                    // exception reaches the caller.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    // The value is returned from inside try, but the finally block still runs
                    // first, ending the transaction and releasing the statement.
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfResetTable.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Suspending delete of every log belonging to one task id; it resolves to the number of rows
     * removed. A null task id is bound as SQL NULL, matches nothing, and resolves to 0.
     */
    @Override
    public Object deleteLogs(final String taskid_firestore, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLogs.acquire();
                // Null is checked here because bindString is only given non-null text.
                if (taskid_firestore == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, taskid_firestore);
                }

                // The transaction opens only after binding, so it covers just the DELETE itself.
                __db.beginTransaction();
                Integer _deleted;

                try {
                    // Example: with three rows whose taskid_fs equals the argument, this returns
                    // 3, and all three are gone once the transaction commits.
                    Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    _deleted = _result;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteLogs.release(_stmt);
                }

                return _deleted;
            }
        }, $completion);
    }

    /**
     * Pages through all logs, newest id first. SQLite reads LIMIT a, b as "skip a rows, then
     * return at most b", so the first bind is the offset and the second the page size. Example:
     * over 45 rows, offset 20 and limit 10 return rows 21 to 30 of the descending order. Offset 40
     * returns the last 5, and offset 50 returns an empty list.
     */
    @Override
    public Object getLogs(int offset, int limit, Continuation<? super List<LogModel>> $completion) {
        // The query is acquired and bound on the caller's thread before the work moves into the
        // callable, which releases it when done.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM log ORDER BY id DESC LIMIT ?, ?"
                , 2);
        // Position 1 is the number of rows to skip; swapping the two binds would swap offset and
        // page size.
        _statement.bindLong(1, offset);
        _statement.bindLong(2, limit);
        // The signal is created here and handed to CoroutinesRoom.execute with the callable. false
        // means the read is not wrapped in a transaction.
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<LogModel>>() {
            @Override
            public List<LogModel> call() throws Exception {
                // DBUtil.query runs the bound query. The false argument asks it not to copy the
                // cursor first, so rows are read straight from it until it is closed below.
                Cursor _cursor = DBUtil.query(__db, _statement, false,
                        null);

                List<LogModel> __list;
                try {
                    // Column positions are looked up once by name before the row loop.
                    // getColumnIndexOrThrow throws if the result has no column of that name, so a
                    // renamed table column without matching strings here fails before any row is
                    // read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
                    int _cursorIndexOfUserIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "userid_fs");
                    int _cursorIndexOfTaskIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "taskid_fs");
                    int _cursorIndexOfQuotaType = CursorUtil.getColumnIndexOrThrow(_cursor, "quota_type");
                    int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
                    int _cursorIndexOfBudgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_type");
                    int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_total");
                    int _cursorIndexOfTryTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "try_total");
                    int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
                    int _cursorIndexOfImageUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUriString");
                    int _cursorIndexOfWorkingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "working_time");
                    int _cursorIndexOfTryAt = CursorUtil.getColumnIndexOrThrow(_cursor, "try_at");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    int _cursorIndexOfSimpleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_datetime");
                    int _cursorIndexOfTrySession = CursorUtil.getColumnIndexOrThrow(_cursor, "try_session");
                    int _cursorIndexOfTotalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "total_session");
                    int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "money_type");
                    int _cursorIndexOfMoneySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "money_symbol");
                    // Sizing the list to the cursor's row count avoids regrowth while rows are
                    // added. A query with no matches gives a count of 0 and an empty, non-null
                    // list.
                    int _count = _cursor.getCount();
                    List<LogModel> _result = new ArrayList<>(_count);

                    // The outer loop runs exactly once because of the break after the inner loop;
                    // all row handling happens in the inner moveToNext loop.
                    while(true) {
                        while(_cursor.moveToNext()) {
                            // Each row gets a fresh LogModel, filled through its setters in column
                            // order.
                            LogModel _item = new LogModel();
                            _item.setId(_cursor.getInt(_cursorIndexOfId));
                            // _tmp is reused for every String column, but each branch assigns it
                            // before its setter runs, so no value carries over from the previous
                            // column.
                            String _tmp;
                            // isNull is checked before getString so that a NULL column reaches the
                            // model as null.
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfName);
                            }

                            _item.setName(_tmp);
                            if (_cursor.isNull(_cursorIndexOfIconName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfIconName);
                            }

                            _item.setIcon_name(_tmp);
                            if (_cursor.isNull(_cursorIndexOfUserIdFirestore)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfUserIdFirestore);
                            }

                            _item.setUserid_fs(_tmp);
                            if (_cursor.isNull(_cursorIndexOfTaskIdFirestore)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfTaskIdFirestore);
                            }

                            _item.setTaskid_fs(_tmp);
                            if (_cursor.isNull(_cursorIndexOfQuotaType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfQuotaType);
                            }

                            _item.setQuota_type(_tmp);
                            // Numeric columns are read with getInt or getLong directly, with no
                            // isNull branch.
                            _item.setQuota(_cursor.getInt(_cursorIndexOfQuota));
                            if (_cursor.isNull(_cursorIndexOfBudgetType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfBudgetType);
                            }

                            _item.setBudget_type(_tmp);
                            // duration_total and try_total are read as longs, matching how they
                            // are bound on insert.
                            _item.setDuration_total(_cursor.getLong(_cursorIndexOfDurationTotal));
                            _item.setTry_total(_cursor.getLong(_cursorIndexOfTryTotal));
                            if (_cursor.isNull(_cursorIndexOfImagePath)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImagePath);
                            }

                            _item.setImagePath(_tmp);
                            if (_cursor.isNull(_cursorIndexOfImageUriString)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImageUriString);
                            }

                            _item.setImageUriString(_tmp);
                            _item.setWorking_time(_cursor.getLong(_cursorIndexOfWorkingTime));
                            _item.setTry_at(_cursor.getLong(_cursorIndexOfTryAt));
                            if (_cursor.isNull(_cursorIndexOfDateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfDateTime);
                            }

                            _item.setDatetime(_tmp);
                            if (_cursor.isNull(_cursorIndexOfSimpleTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfSimpleTime);
                            }

                            _item.setSimple_datetime(_tmp);
                            _item.setTry_session(_cursor.getInt(_cursorIndexOfTrySession));
                            _item.setTotal_session(_cursor.getInt(_cursorIndexOfTotalSession));
                            if (_cursor.isNull(_cursorIndexOfMoneyType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMoneyType);
                            }

                            _item.setMoney_type(_tmp);
                            if (_cursor.isNull(_cursorIndexOfMoneySymbol)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMoneySymbol);
                            }

                            _item.setMoney_symbol(_tmp);
                            _result.add(_item);
                        }

                        // The filled list is assigned to __list only after every row is read. If a
                        // read throws, the finally still closes the cursor and releases the query.
                        __list = _result;
                        break;
                    }
                } finally {
                    // Both resources are freed on success and failure alike. Release hands the
                    // RoomSQLiteQuery back to Room's shared pool, so it must not be touched
                    // afterwards.
                    _cursor.close();
                    _statement.release();
                }

                // Reached only when the loop finished without throwing, so __list is always
                // assigned at this point.
                return __list;
            }
        }, $completion);
    }

    /**
     * Suspending read of all logs of one task, oldest id first. Reading and mapping match the
     * paged getLogs; only the SQL and its single argument differ. A null task id binds NULL,
     * matches no row under =, and resolves to an empty list.
     */
    @Override
    public Object getLogs(final String taskid_fs, Continuation<? super List<LogModel>> $completion) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM log WHERE taskid_fs =? ORDER BY id"
                , 1);
        // Null is bound as SQL NULL rather than passed to bindString, which takes only non-null
        // text.
        if (taskid_fs == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, taskid_fs);
        }

        // The signal and callable go to CoroutinesRoom.execute as in the paged read; false keeps
        // the query outside a transaction.
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<LogModel>>() {
            @Override
            public List<LogModel> call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false,
                        null);

                List<LogModel> __list;
                try {
                    // Positions looked up here stay valid for the whole loop because the cursor's
                    // columns do not change while it is open.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
                    int _cursorIndexOfUserIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "userid_fs");
                    int _cursorIndexOfTaskIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "taskid_fs");
                    int _cursorIndexOfQuotaType = CursorUtil.getColumnIndexOrThrow(_cursor, "quota_type");
                    int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
                    int _cursorIndexOfBudgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_type");
                    int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_total");
                    int _cursorIndexOfTryTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "try_total");
                    int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
                    int _cursorIndexOfImageUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUriString");
                    int _cursorIndexOfWorkingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "working_time");
                    int _cursorIndexOfTryAt = CursorUtil.getColumnIndexOrThrow(_cursor, "try_at");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    int _cursorIndexOfSimpleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_datetime");
                    int _cursorIndexOfTrySession = CursorUtil.getColumnIndexOrThrow(_cursor, "try_session");
                    int _cursorIndexOfTotalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "total_session");
                    int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "money_type");
                    int _cursorIndexOfMoneySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "money_symbol");
                    int _count = _cursor.getCount();
                    // A task with no logs still yields a non-null empty list.
                    List<LogModel> _result = new ArrayList<>(_count);

                    while(true) {
                        while(_cursor.moveToNext()) {
                            LogModel _item = new LogModel();
                            // Rows arrive in ascending id order and are appended as read, so the
                            // first element has the smallest id.
                            _item.setId(_cursor.getInt(_cursorIndexOfId));
                            String _tmp;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfName);
                            }

                            _item.setName(_tmp);
                            if (_cursor.isNull(_cursorIndexOfIconName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfIconName);
                            }

                            _item.setIcon_name(_tmp);
                            if (_cursor.isNull(_cursorIndexOfUserIdFirestore)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfUserIdFirestore);
                            }

                            _item.setUserid_fs(_tmp);
                            if (_cursor.isNull(_cursorIndexOfTaskIdFirestore)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfTaskIdFirestore);
                            }

                            // taskid_fs on every mapped row equals the argument, because the WHERE
                            // clause filters on it.
                            _item.setTaskid_fs(_tmp);
                            if (_cursor.isNull(_cursorIndexOfQuotaType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfQuotaType);
                            }

                            _item.setQuota_type(_tmp);
                            _item.setQuota(_cursor.getInt(_cursorIndexOfQuota));
                            if (_cursor.isNull(_cursorIndexOfBudgetType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfBudgetType);
                            }

                            _item.setBudget_type(_tmp);
                            _item.setDuration_total(_cursor.getLong(_cursorIndexOfDurationTotal));
                            _item.setTry_total(_cursor.getLong(_cursorIndexOfTryTotal));
                            if (_cursor.isNull(_cursorIndexOfImagePath)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImagePath);
                            }

                            _item.setImagePath(_tmp);
                            if (_cursor.isNull(_cursorIndexOfImageUriString)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImageUriString);
                            }

                            _item.setImageUriString(_tmp);
                            _item.setWorking_time(_cursor.getLong(_cursorIndexOfWorkingTime));
                            _item.setTry_at(_cursor.getLong(_cursorIndexOfTryAt));
                            if (_cursor.isNull(_cursorIndexOfDateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfDateTime);
                            }

                            _item.setDatetime(_tmp);
                            if (_cursor.isNull(_cursorIndexOfSimpleTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfSimpleTime);
                            }

                            _item.setSimple_datetime(_tmp);
                            _item.setTry_session(_cursor.getInt(_cursorIndexOfTrySession));
                            _item.setTotal_session(_cursor.getInt(_cursorIndexOfTotalSession));
                            if (_cursor.isNull(_cursorIndexOfMoneyType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMoneyType);
                            }

                            _item.setMoney_type(_tmp);
                            if (_cursor.isNull(_cursorIndexOfMoneySymbol)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMoneySymbol);
                            }

                            _item.setMoney_symbol(_tmp);
                            _result.add(_item);
                        }

                        __list = _result;
                        break;
                    }
                } finally {
                    _cursor.close();
                    // The query goes back to Room's pool here, after the cursor that read from it
                    // is closed.
                    _statement.release();
                }

                return __list;
            }
        }, $completion);
    }

    /**
     * Blocking read that folds logs into one row per simple_datetime value, for datetime from
     * date1 inclusive up to date2 exclusive. Both bounds are bound as text, so datetime is
     * compared as strings, character by character. count(*) comes back as total_session, and
     * working_time and try_session are summed under their own names. The other columns come from
     * one row of each group, chosen by SQLite's bare-column rule. Example: three logs on one
     * simple_datetime with working_time 10, 20 and 30 form one group with count 3 and sum 60.
     */
    @Override
    public List<LogModel> historyBetween(String date1, String date2) {
        // GROUP BY without ORDER BY leaves the order of the returned groups unspecified by SQL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *,count(*) AS total_session, sum(working_time) AS working_time, sum(try_session) AS try_session FROM log WHERE datetime >=? AND datetime <? GROUP BY simple_datetime"
                , 2);
        // A null bound here makes datetime >= NULL unknown for every row, so the result is empty;
        // the same holds for date2.
        if (date1 == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, date1);
        }

        if (date2 == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, date2);
        }

        // Throws before any query runs if this thread is in a suspending transaction; the read
        // itself then runs on the calling thread.
        this.__db.assertNotSuspendingTransaction();
        // No cancellation signal is passed, so this blocking read runs to completion once started.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false,
                null);

        List<LogModel> __list;
        try {
            // SELECT * plus the three aliases gives the cursor two columns each named
            // working_time, try_session and total_session. getColumnIndexOrThrow returns a single
            // position for each of those names, and that position decides whether the stored value
            // or the aggregate is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
            int _cursorIndexOfUserIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "userid_fs");
            int _cursorIndexOfTaskIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "taskid_fs");
            int _cursorIndexOfQuotaType = CursorUtil.getColumnIndexOrThrow(_cursor, "quota_type");
            int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
            int _cursorIndexOfBudgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_type");
            int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_total");
            int _cursorIndexOfTryTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "try_total");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            int _cursorIndexOfImageUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUriString");
            int _cursorIndexOfWorkingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "working_time");
            int _cursorIndexOfTryAt = CursorUtil.getColumnIndexOrThrow(_cursor, "try_at");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
            int _cursorIndexOfSimpleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_datetime");
            int _cursorIndexOfTrySession = CursorUtil.getColumnIndexOrThrow(_cursor, "try_session");
            int _cursorIndexOfTotalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "total_session");
            int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "money_type");
            int _cursorIndexOfMoneySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "money_symbol");
            int _count = _cursor.getCount();
            // With no logs in the range there are no groups, and the method returns an empty list.
            List<LogModel> _result = new ArrayList<>(_count);

            while(true) {
                while(_cursor.moveToNext()) {
                    LogModel _item = new LogModel();
                    // id comes from whichever row SQLite used for the group's bare columns, so it
                    // names one log of that group rather than the group itself.
                    _item.setId(_cursor.getInt(_cursorIndexOfId));
                    String _tmp;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfName);
                    }

                    _item.setName(_tmp);
                    if (_cursor.isNull(_cursorIndexOfIconName)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfIconName);
                    }

                    _item.setIcon_name(_tmp);
                    if (_cursor.isNull(_cursorIndexOfUserIdFirestore)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfUserIdFirestore);
                    }

                    _item.setUserid_fs(_tmp);
                    if (_cursor.isNull(_cursorIndexOfTaskIdFirestore)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfTaskIdFirestore);
                    }

                    _item.setTaskid_fs(_tmp);
                    if (_cursor.isNull(_cursorIndexOfQuotaType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfQuotaType);
                    }

                    _item.setQuota_type(_tmp);
                    _item.setQuota(_cursor.getInt(_cursorIndexOfQuota));
                    if (_cursor.isNull(_cursorIndexOfBudgetType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfBudgetType);
                    }

                    _item.setBudget_type(_tmp);
                    _item.setDuration_total(_cursor.getLong(_cursorIndexOfDurationTotal));
                    _item.setTry_total(_cursor.getLong(_cursorIndexOfTryTotal));
                    if (_cursor.isNull(_cursorIndexOfImagePath)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfImagePath);
                    }

                    _item.setImagePath(_tmp);
                    if (_cursor.isNull(_cursorIndexOfImageUriString)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfImageUriString);
                    }

                    _item.setImageUriString(_tmp);
                    // For grouped rows the name working_time also labels the summed value, and
                    // this read goes through the position found for that name above.
                    _item.setWorking_time(_cursor.getLong(_cursorIndexOfWorkingTime));
                    _item.setTry_at(_cursor.getLong(_cursorIndexOfTryAt));
                    if (_cursor.isNull(_cursorIndexOfDateTime)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfDateTime);
                    }

                    _item.setDatetime(_tmp);
                    if (_cursor.isNull(_cursorIndexOfSimpleTime)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfSimpleTime);
                    }

                    _item.setSimple_datetime(_tmp);
                    // try_session and total_session are likewise names shared by stored columns
                    // and this query's aggregates.
                    _item.setTry_session(_cursor.getInt(_cursorIndexOfTrySession));
                    _item.setTotal_session(_cursor.getInt(_cursorIndexOfTotalSession));
                    if (_cursor.isNull(_cursorIndexOfMoneyType)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfMoneyType);
                    }

                    _item.setMoney_type(_tmp);
                    if (_cursor.isNull(_cursorIndexOfMoneySymbol)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfMoneySymbol);
                    }

                    _item.setMoney_symbol(_tmp);
                    _result.add(_item);
                }

                __list = _result;
                break;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        // The list is returned on the caller's thread after the cursor has been closed.
        return __list;
    }

    /**
     * Suspending read of the logs for one simple_datetime value and one quota_type, in ascending
     * id order. Both conditions use =, so a null for either argument binds NULL and the result is
     * empty. Example: a date and type q return only rows whose simple_datetime is exactly that
     * text and whose quota_type is q; a row from the same day with another type is left out.
     */
    @Override
    public Object getLogsTimeQuota(String date, final String quotaType, Continuation<? super List<LogModel>> $completion) {
        // Exact text match on simple_datetime, unlike the range queries that compare datetime.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM log WHERE simple_datetime =? AND quota_type =? ORDER BY id"
                , 2);
        // Arguments are bound in placeholder order: position 1 is the date and position 2 the
        // quota type.
        if (date == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, date);
        }

        if (quotaType == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, quotaType);
        }

        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // As in the other suspending reads, the callable runs the query through
        // CoroutinesRoom.execute outside a transaction, and the mapped list becomes the
        // coroutine's result.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<LogModel>>() {
            @Override
            public List<LogModel> call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false,
                        null);

                List<LogModel> __list;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
                    int _cursorIndexOfUserIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "userid_fs");
                    int _cursorIndexOfTaskIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "taskid_fs");
                    int _cursorIndexOfQuotaType = CursorUtil.getColumnIndexOrThrow(_cursor, "quota_type");
                    int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
                    int _cursorIndexOfBudgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_type");
                    int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_total");
                    int _cursorIndexOfTryTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "try_total");
                    int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
                    int _cursorIndexOfImageUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUriString");
                    int _cursorIndexOfWorkingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "working_time");
                    int _cursorIndexOfTryAt = CursorUtil.getColumnIndexOrThrow(_cursor, "try_at");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    int _cursorIndexOfSimpleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_datetime");
                    int _cursorIndexOfTrySession = CursorUtil.getColumnIndexOrThrow(_cursor, "try_session");
                    int _cursorIndexOfTotalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "total_session");
                    int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "money_type");
                    int _cursorIndexOfMoneySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "money_symbol");
                    int _count = _cursor.getCount();
                    List<LogModel> _result = new ArrayList<>(_count);

                    while(true) {
                        while(_cursor.moveToNext()) {
                            LogModel _item = new LogModel();
                            _item.setId(_cursor.getInt(_cursorIndexOfId));
                            String _tmp;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfName);
                            }

                            _item.setName(_tmp);
                            if (_cursor.isNull(_cursorIndexOfIconName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfIconName);
                            }

                            _item.setIcon_name(_tmp);
                            if (_cursor.isNull(_cursorIndexOfUserIdFirestore)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfUserIdFirestore);
                            }

                            _item.setUserid_fs(_tmp);
                            if (_cursor.isNull(_cursorIndexOfTaskIdFirestore)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfTaskIdFirestore);
                            }

                            _item.setTaskid_fs(_tmp);
                            if (_cursor.isNull(_cursorIndexOfQuotaType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfQuotaType);
                            }

                            // quota_type on every mapped row equals quotaType, because the WHERE
                            // clause requires it.
                            _item.setQuota_type(_tmp);
                            _item.setQuota(_cursor.getInt(_cursorIndexOfQuota));
                            if (_cursor.isNull(_cursorIndexOfBudgetType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfBudgetType);
                            }

                            _item.setBudget_type(_tmp);
                            _item.setDuration_total(_cursor.getLong(_cursorIndexOfDurationTotal));
                            _item.setTry_total(_cursor.getLong(_cursorIndexOfTryTotal));
                            if (_cursor.isNull(_cursorIndexOfImagePath)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImagePath);
                            }

                            _item.setImagePath(_tmp);
                            if (_cursor.isNull(_cursorIndexOfImageUriString)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImageUriString);
                            }

                            _item.setImageUriString(_tmp);
                            _item.setWorking_time(_cursor.getLong(_cursorIndexOfWorkingTime));
                            _item.setTry_at(_cursor.getLong(_cursorIndexOfTryAt));
                            if (_cursor.isNull(_cursorIndexOfDateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfDateTime);
                            }

                            _item.setDatetime(_tmp);
                            if (_cursor.isNull(_cursorIndexOfSimpleTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfSimpleTime);
                            }

                            _item.setSimple_datetime(_tmp);
                            _item.setTry_session(_cursor.getInt(_cursorIndexOfTrySession));
                            _item.setTotal_session(_cursor.getInt(_cursorIndexOfTotalSession));
                            if (_cursor.isNull(_cursorIndexOfMoneyType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMoneyType);
                            }

                            _item.setMoney_type(_tmp);
                            if (_cursor.isNull(_cursorIndexOfMoneySymbol)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMoneySymbol);
                            }

                            _item.setMoney_symbol(_tmp);
                            _result.add(_item);
                        }

                        __list = _result;
                        break;
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                // An empty, non-null list is returned when no log matches both conditions.
                return __list;
            }
        }, $completion);
    }

    /**
     * Suspending read of one simple_datetime's logs whose quota_type differs from both quotaType
     * and moneyQuota, in ascending id order. Rows with a NULL quota_type never pass, because !=
     * against NULL is not true in SQL. A null for either excluded value likewise makes every row
     * fail, giving an empty list. Example: with stored types a, b and c, passing a and b returns
     * only the c rows.
     */
    @Override
    public Object getLogsNotTimeQuota(String date, final String quotaType, final String moneyQuota, Continuation<? super List<LogModel>> $completion) {
        // The two != tests are joined with AND, so a row must differ from both values. Passing the
        // same value twice excludes just that one type.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM log WHERE simple_datetime =? AND quota_type !=? AND quota_type !=? ORDER BY id"
                , 3);
        if (date == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, date);
        }

        if (quotaType == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, quotaType);
        }

        // moneyQuota fills the third placeholder; date and quotaType fill the first two.
        if (moneyQuota == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, moneyQuota);
        }

        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Handed to CoroutinesRoom.execute with false, so the read is not wrapped in a
        // transaction.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<LogModel>>() {
            @Override
            public List<LogModel> call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false,
                        null);

                List<LogModel> __list;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
                    int _cursorIndexOfUserIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "userid_fs");
                    int _cursorIndexOfTaskIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "taskid_fs");
                    int _cursorIndexOfQuotaType = CursorUtil.getColumnIndexOrThrow(_cursor, "quota_type");
                    int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
                    int _cursorIndexOfBudgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_type");
                    int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_total");
                    int _cursorIndexOfTryTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "try_total");
                    int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
                    int _cursorIndexOfImageUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUriString");
                    int _cursorIndexOfWorkingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "working_time");
                    int _cursorIndexOfTryAt = CursorUtil.getColumnIndexOrThrow(_cursor, "try_at");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    int _cursorIndexOfSimpleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_datetime");
                    int _cursorIndexOfTrySession = CursorUtil.getColumnIndexOrThrow(_cursor, "try_session");
                    int _cursorIndexOfTotalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "total_session");
                    int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "money_type");
                    int _cursorIndexOfMoneySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "money_symbol");
                    int _count = _cursor.getCount();
                    List<LogModel> _result = new ArrayList<>(_count);

                    while(true) {
                        while(_cursor.moveToNext()) {
                            LogModel _item = new LogModel();
                            _item.setId(_cursor.getInt(_cursorIndexOfId));
                            String _tmp;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfName);
                            }

                            _item.setName(_tmp);
                            if (_cursor.isNull(_cursorIndexOfIconName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfIconName);
                            }

                            _item.setIcon_name(_tmp);
                            if (_cursor.isNull(_cursorIndexOfUserIdFirestore)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfUserIdFirestore);
                            }

                            _item.setUserid_fs(_tmp);
                            if (_cursor.isNull(_cursorIndexOfTaskIdFirestore)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfTaskIdFirestore);
                            }

                            _item.setTaskid_fs(_tmp);
                            if (_cursor.isNull(_cursorIndexOfQuotaType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfQuotaType);
                            }

                            // quota_type here is never NULL and never equal to either excluded
                            // value, since the WHERE clause removes those rows.
                            _item.setQuota_type(_tmp);
                            _item.setQuota(_cursor.getInt(_cursorIndexOfQuota));
                            if (_cursor.isNull(_cursorIndexOfBudgetType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfBudgetType);
                            }

                            _item.setBudget_type(_tmp);
                            _item.setDuration_total(_cursor.getLong(_cursorIndexOfDurationTotal));
                            _item.setTry_total(_cursor.getLong(_cursorIndexOfTryTotal));
                            if (_cursor.isNull(_cursorIndexOfImagePath)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImagePath);
                            }

                            _item.setImagePath(_tmp);
                            if (_cursor.isNull(_cursorIndexOfImageUriString)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImageUriString);
                            }

                            _item.setImageUriString(_tmp);
                            _item.setWorking_time(_cursor.getLong(_cursorIndexOfWorkingTime));
                            _item.setTry_at(_cursor.getLong(_cursorIndexOfTryAt));
                            if (_cursor.isNull(_cursorIndexOfDateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfDateTime);
                            }

                            _item.setDatetime(_tmp);
                            if (_cursor.isNull(_cursorIndexOfSimpleTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfSimpleTime);
                            }

                            _item.setSimple_datetime(_tmp);
                            _item.setTry_session(_cursor.getInt(_cursorIndexOfTrySession));
                            _item.setTotal_session(_cursor.getInt(_cursorIndexOfTotalSession));
                            if (_cursor.isNull(_cursorIndexOfMoneyType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMoneyType);
                            }

                            _item.setMoney_type(_tmp);
                            if (_cursor.isNull(_cursorIndexOfMoneySymbol)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMoneySymbol);
                            }

                            _item.setMoney_symbol(_tmp);
                            _result.add(_item);
                        }

                        __list = _result;
                        break;
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                // The mapped list is the coroutine's result; a day with no qualifying rows gives
                // an empty list.
                return __list;
            }
        }, $completion);
    }

    /**
     * Suspending per-day grouping restricted to one quota_type, over datetime from startDate to
     * endDate with both ends included (<=). historyBetween, by contrast, excludes its upper bound.
     * Each simple_datetime group yields count(*) as total_session and the sums of working_time and
     * try_session under their own names. Example: two matching logs on one day with try_session 1
     * and 2 give a group with count 2 and try_session sum 3.
     */
    @Override
    public Object logBetweenTimeQuota(String startDate, String endDate, final String quotaType, Continuation<? super List<LogModel>> $completion) {
        // The quota_type filter is applied before grouping, so the count and sums cover only rows
        // of that type.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *,count(*) AS total_session, sum(working_time) AS working_time, sum(try_session) AS try_session FROM log WHERE datetime >=? AND datetime <=? AND quota_type =? GROUP BY simple_datetime"
                , 3);
        if (startDate == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, startDate);
        }

        if (endDate == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, endDate);
        }

        // quotaType is bound last, matching the third placeholder after the two dates.
        if (quotaType == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, quotaType);
        }

        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Same hand-off as the other suspending reads: no transaction, and the list becomes the
        // coroutine's result.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<LogModel>>() {
            @Override
            public List<LogModel> call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false,
                        null);

                List<LogModel> __list;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
                    int _cursorIndexOfUserIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "userid_fs");
                    int _cursorIndexOfTaskIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "taskid_fs");
                    int _cursorIndexOfQuotaType = CursorUtil.getColumnIndexOrThrow(_cursor, "quota_type");
                    int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
                    int _cursorIndexOfBudgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_type");
                    int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_total");
                    int _cursorIndexOfTryTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "try_total");
                    int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
                    int _cursorIndexOfImageUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUriString");
                    int _cursorIndexOfWorkingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "working_time");
                    int _cursorIndexOfTryAt = CursorUtil.getColumnIndexOrThrow(_cursor, "try_at");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    int _cursorIndexOfSimpleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_datetime");
                    int _cursorIndexOfTrySession = CursorUtil.getColumnIndexOrThrow(_cursor, "try_session");
                    int _cursorIndexOfTotalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "total_session");
                    int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "money_type");
                    int _cursorIndexOfMoneySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "money_symbol");
                    int _count = _cursor.getCount();
                    List<LogModel> _result = new ArrayList<>(_count);

                    while(true) {
                        while(_cursor.moveToNext()) {
                            LogModel _item = new LogModel();
                            // As with historyBetween, id and the other bare columns come from one
                            // row of the group chosen by SQLite.
                            _item.setId(_cursor.getInt(_cursorIndexOfId));
                            String _tmp;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfName);
                            }

                            _item.setName(_tmp);
                            if (_cursor.isNull(_cursorIndexOfIconName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfIconName);
                            }

                            _item.setIcon_name(_tmp);
                            if (_cursor.isNull(_cursorIndexOfUserIdFirestore)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfUserIdFirestore);
                            }

                            _item.setUserid_fs(_tmp);
                            if (_cursor.isNull(_cursorIndexOfTaskIdFirestore)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfTaskIdFirestore);
                            }

                            _item.setTaskid_fs(_tmp);
                            if (_cursor.isNull(_cursorIndexOfQuotaType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfQuotaType);
                            }

                            _item.setQuota_type(_tmp);
                            _item.setQuota(_cursor.getInt(_cursorIndexOfQuota));
                            if (_cursor.isNull(_cursorIndexOfBudgetType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfBudgetType);
                            }

                            _item.setBudget_type(_tmp);
                            _item.setDuration_total(_cursor.getLong(_cursorIndexOfDurationTotal));
                            _item.setTry_total(_cursor.getLong(_cursorIndexOfTryTotal));
                            if (_cursor.isNull(_cursorIndexOfImagePath)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImagePath);
                            }

                            _item.setImagePath(_tmp);
                            if (_cursor.isNull(_cursorIndexOfImageUriString)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImageUriString);
                            }

                            _item.setImageUriString(_tmp);
                            // Same shared-name lookup as historyBetween: working_time, try_session
                            // and total_session each resolve to one of the two columns carrying
                            // that name.
                            _item.setWorking_time(_cursor.getLong(_cursorIndexOfWorkingTime));
                            _item.setTry_at(_cursor.getLong(_cursorIndexOfTryAt));
                            if (_cursor.isNull(_cursorIndexOfDateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfDateTime);
                            }

                            _item.setDatetime(_tmp);
                            if (_cursor.isNull(_cursorIndexOfSimpleTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfSimpleTime);
                            }

                            _item.setSimple_datetime(_tmp);
                            _item.setTry_session(_cursor.getInt(_cursorIndexOfTrySession));
                            _item.setTotal_session(_cursor.getInt(_cursorIndexOfTotalSession));
                            if (_cursor.isNull(_cursorIndexOfMoneyType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMoneyType);
                            }

                            _item.setMoney_type(_tmp);
                            if (_cursor.isNull(_cursorIndexOfMoneySymbol)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMoneySymbol);
                            }

                            _item.setMoney_symbol(_tmp);
                            _result.add(_item);
                        }

                        __list = _result;
                        break;
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                // An empty range, or a type with no rows in it, gives an empty, non-null list.
                return __list;
            }
        }, $completion);
    }

    /**
     * Grouped per-day read over an inclusive datetime range, keeping rows whose quota_type differs
     * from both quotaType and moneyQuota. Grouping and aggregates match logBetweenTimeQuota; only
     * the quota_type filter differs. Four placeholders are bound in order: start, end, then the
     * two excluded types. A null for any argument makes its comparison unknown and the result
     * empty, and rows with a NULL quota_type are never counted.
     */
    @Override
    public Object logBetweenNotTimeQuota(String startDate, String endDate, final String quotaType, final String moneyQuota, Continuation<? super List<LogModel>> $completion) {
        // Rows are filtered by range and by both != tests before grouping, so an excluded type
        // never contributes to a group's count or sums.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *,count(*) AS total_session, sum(working_time) AS working_time, sum(try_session) AS try_session FROM log WHERE datetime >=? AND datetime <=? AND quota_type !=? AND quota_type !=? GROUP BY simple_datetime"
                , 4);
        if (startDate == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, startDate);
        }

        if (endDate == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, endDate);
        }

        if (quotaType == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, quotaType);
        }

        // moneyQuota fills the fourth and last placeholder.
        if (moneyQuota == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, moneyQuota);
        }

        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The callable runs without a transaction; its mapped list becomes the coroutine's result.
        return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<LogModel>>() {
            @Override
            public List<LogModel> call() throws Exception {
                Cursor _cursor = DBUtil.query(__db, _statement, false,
                        null);

                List<LogModel> __list;
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
                    int _cursorIndexOfUserIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "userid_fs");
                    int _cursorIndexOfTaskIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "taskid_fs");
                    int _cursorIndexOfQuotaType = CursorUtil.getColumnIndexOrThrow(_cursor, "quota_type");
                    int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
                    int _cursorIndexOfBudgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_type");
                    int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_total");
                    int _cursorIndexOfTryTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "try_total");
                    int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
                    int _cursorIndexOfImageUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUriString");
                    int _cursorIndexOfWorkingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "working_time");
                    int _cursorIndexOfTryAt = CursorUtil.getColumnIndexOrThrow(_cursor, "try_at");
                    int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    int _cursorIndexOfSimpleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_datetime");
                    int _cursorIndexOfTrySession = CursorUtil.getColumnIndexOrThrow(_cursor, "try_session");
                    int _cursorIndexOfTotalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "total_session");
                    int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "money_type");
                    int _cursorIndexOfMoneySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "money_symbol");
                    int _count = _cursor.getCount();
                    List<LogModel> _result = new ArrayList<>(_count);

                    while(true) {
                        while(_cursor.moveToNext()) {
                            LogModel _item = new LogModel();
                            // id and the other non-aggregate columns of each item come from one
                            // row of the group, as in the other grouped reads.
                            _item.setId(_cursor.getInt(_cursorIndexOfId));
                            String _tmp;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfName);
                            }

                            _item.setName(_tmp);
                            if (_cursor.isNull(_cursorIndexOfIconName)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfIconName);
                            }

                            _item.setIcon_name(_tmp);
                            if (_cursor.isNull(_cursorIndexOfUserIdFirestore)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfUserIdFirestore);
                            }

                            _item.setUserid_fs(_tmp);
                            if (_cursor.isNull(_cursorIndexOfTaskIdFirestore)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfTaskIdFirestore);
                            }

                            _item.setTaskid_fs(_tmp);
                            if (_cursor.isNull(_cursorIndexOfQuotaType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfQuotaType);
                            }

                            _item.setQuota_type(_tmp);
                            _item.setQuota(_cursor.getInt(_cursorIndexOfQuota));
                            if (_cursor.isNull(_cursorIndexOfBudgetType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfBudgetType);
                            }

                            _item.setBudget_type(_tmp);
                            _item.setDuration_total(_cursor.getLong(_cursorIndexOfDurationTotal));
                            _item.setTry_total(_cursor.getLong(_cursorIndexOfTryTotal));
                            if (_cursor.isNull(_cursorIndexOfImagePath)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImagePath);
                            }

                            _item.setImagePath(_tmp);
                            if (_cursor.isNull(_cursorIndexOfImageUriString)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImageUriString);
                            }

                            _item.setImageUriString(_tmp);
                            _item.setWorking_time(_cursor.getLong(_cursorIndexOfWorkingTime));
                            _item.setTry_at(_cursor.getLong(_cursorIndexOfTryAt));
                            if (_cursor.isNull(_cursorIndexOfDateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfDateTime);
                            }

                            _item.setDatetime(_tmp);
                            if (_cursor.isNull(_cursorIndexOfSimpleTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfSimpleTime);
                            }

                            _item.setSimple_datetime(_tmp);
                            // try_session and total_session are read through the same names the
                            // aggregates use.
                            _item.setTry_session(_cursor.getInt(_cursorIndexOfTrySession));
                            _item.setTotal_session(_cursor.getInt(_cursorIndexOfTotalSession));
                            if (_cursor.isNull(_cursorIndexOfMoneyType)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMoneyType);
                            }

                            _item.setMoney_type(_tmp);
                            if (_cursor.isNull(_cursorIndexOfMoneySymbol)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfMoneySymbol);
                            }

                            _item.setMoney_symbol(_tmp);
                            _result.add(_item);
                        }

                        __list = _result;
                        break;
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                // A range with no qualifying rows yields an empty, non-null list.
                return __list;
            }
        }, $completion);
    }

    /**
     * Blocking read of every log, newest id first, with no paging. Columns are mapped as in the
     * suspending reads, but each null branch calls the setter with null directly instead of going
     * through _tmp. Example: with ids 1, 2 and 3 stored, the list comes back ordered 3, 2, 1; an
     * empty table gives an empty list.
     */
    @Override
    public List<LogModel> getAll() {
        String _sql = "SELECT * FROM log ORDER BY id DESC";
        // Zero arguments are declared because the SQL has no placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Throws before reading if this thread is in a suspending transaction; the query then runs
        // on the calling thread with no cancellation signal.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false,
                null);

        List<LogModel> _result;
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_name");
            int _cursorIndexOfUserIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "userid_fs");
            int _cursorIndexOfTaskIdFirestore = CursorUtil.getColumnIndexOrThrow(_cursor, "taskid_fs");
            int _cursorIndexOfQuotaType = CursorUtil.getColumnIndexOrThrow(_cursor, "quota_type");
            int _cursorIndexOfQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "quota");
            int _cursorIndexOfBudgetType = CursorUtil.getColumnIndexOrThrow(_cursor, "budget_type");
            int _cursorIndexOfDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_total");
            int _cursorIndexOfTryTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "try_total");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            int _cursorIndexOfImageUriString = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUriString");
            int _cursorIndexOfWorkingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "working_time");
            int _cursorIndexOfTryAt = CursorUtil.getColumnIndexOrThrow(_cursor, "try_at");
            int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
            int _cursorIndexOfSimpleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "simple_datetime");
            int _cursorIndexOfTrySession = CursorUtil.getColumnIndexOrThrow(_cursor, "try_session");
            int _cursorIndexOfTotalSession = CursorUtil.getColumnIndexOrThrow(_cursor, "total_session");
            int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, "money_type");
            int _cursorIndexOfMoneySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "money_symbol");
            // The list is sized from the cursor's row count, which for this query is the whole
            // table.
            List<LogModel> _result1 = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                // _tmp is read only right after it is assigned in the same else branch, so it
                // never carries a value between columns.
                String _tmp;
                LogModel _item = new LogModel();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.setName(null);
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfName);
                    _item.setName(_tmp);
                }

                if (_cursor.isNull(_cursorIndexOfIconName)) {
                    _item.setIcon_name(null);
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfIconName);
                    _item.setIcon_name(_tmp);
                }

                if (_cursor.isNull(_cursorIndexOfUserIdFirestore)) {
                    _item.setUserid_fs(null);
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserIdFirestore);
                    _item.setUserid_fs(_tmp);
                }

                if (_cursor.isNull(_cursorIndexOfTaskIdFirestore)) {
                    _item.setTaskid_fs(null);
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfTaskIdFirestore);
                    _item.setTaskid_fs(_tmp);
                }

                if (_cursor.isNull(_cursorIndexOfQuotaType)) {
                    _item.setQuota_type(null);
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfQuotaType);
                    _item.setQuota_type(_tmp);
                }

                // Numeric columns have no null branch here either and are read with getInt or
                // getLong.
                _item.setQuota(_cursor.getInt(_cursorIndexOfQuota));
                if (_cursor.isNull(_cursorIndexOfBudgetType)) {
                    _item.setBudget_type(null);
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfBudgetType);
                    _item.setBudget_type(_tmp);
                }

                _item.setDuration_total(_cursor.getLong(_cursorIndexOfDurationTotal));
                _item.setTry_total(_cursor.getLong(_cursorIndexOfTryTotal));
                if (_cursor.isNull(_cursorIndexOfImagePath)) {
                    _item.setImagePath(null);
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfImagePath);
                    _item.setImagePath(_tmp);
                }

                if (_cursor.isNull(_cursorIndexOfImageUriString)) {
                    _item.setImageUriString(null);
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfImageUriString);
                    _item.setImageUriString(_tmp);
                }

                _item.setWorking_time(_cursor.getLong(_cursorIndexOfWorkingTime));
                _item.setTry_at(_cursor.getLong(_cursorIndexOfTryAt));
                if (_cursor.isNull(_cursorIndexOfDateTime)) {
                    _item.setDatetime(null);
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDateTime);
                    _item.setDatetime(_tmp);
                }

                if (_cursor.isNull(_cursorIndexOfSimpleTime)) {
                    _item.setSimple_datetime(null);
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfSimpleTime);
                    _item.setSimple_datetime(_tmp);
                }

                _item.setTry_session(_cursor.getInt(_cursorIndexOfTrySession));
                _item.setTotal_session(_cursor.getInt(_cursorIndexOfTotalSession));
                if (_cursor.isNull(_cursorIndexOfMoneyType)) {
                    _item.setMoney_type(null);
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMoneyType);
                    _item.setMoney_type(_tmp);
                }

                if (_cursor.isNull(_cursorIndexOfMoneySymbol)) {
                    _item.setMoney_symbol(null);
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfMoneySymbol);
                    _item.setMoney_symbol(_tmp);
                }

                _result1.add(_item);
            }

            // Assigned only after the loop completes; an exception while reading skips this and
            // goes straight through the finally.
            _result = _result1;
        } finally {
            // The cursor is closed and the query released on both normal exit and exception.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    /**
     * Returns an empty list, meaning this DAO declares no type converters; every column here is
     * read with getString, getInt or getLong and passed straight to a setter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
