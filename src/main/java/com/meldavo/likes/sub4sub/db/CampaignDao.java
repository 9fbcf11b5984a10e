/*
 * Stores and reads campaigns for the CampaignRepository interface. insertAll and clear run as
 * suspend calls through CoroutinesRoom.execute, each in its own transaction. campaigns returns a
 * paging factory whose data sources rerun one bound query. The read and the delete split rows by
 * the same test, finishedAt <= -1: a running flag of true selects rows whose finishedAt is -1 or
 * below, and false selects the rest.
 */
package com.meldavo.likes.sub4sub.db;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldavo.likes.sub4sub.models.Campaign;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import repository.CampaignRepository;

/**
 * Room's implementation of CampaignRepository on the Campaign table.
 */
public final class CampaignDao implements CampaignRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Campaign> __insertionAdapterOfCampaign;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public CampaignDao(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row that clashes with a stored key replace it instead of failing
    // the insert, so inserting the same list again leaves one row per key.
    this.__insertionAdapterOfCampaign = new EntityInsertionAdapter<Campaign>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Campaign` (`id`,`type`,`videoId`,`orderQuality`,`requiredWatchTimeInSec`,`acquiredAmount`,`createdAt`,`finishedAt`,`ownerUserId`,`isPremium`,`fetchedFromServerAt`,`viewerLanguage`,`videoNotFoundReportedCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Campaign value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getType());
        stmt.bindString(3, value.getVideoId());
        stmt.bindLong(4, value.getOrderQuality());
        stmt.bindLong(5, value.getRequiredWatchTimeInSec());
        stmt.bindLong(6, value.getAcquiredAmount());
        stmt.bindLong(7, value.getCreatedAt());
        stmt.bindLong(8, value.getFinishedAt());
        stmt.bindString(9, value.getOwnerUserId());
        // SQLite has no boolean column type, so isPremium is stored as 1 or 0.
        stmt.bindLong(10, value.isPremium() ? 1 : 0);
        stmt.bindLong(11, value.getFetchedFromServerAt());
        stmt.bindString(12, value.getViewerLanguage());
        stmt.bindLong(13, value.getVideoNotFoundReportedCount());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        // A shared statement is compiled once and reused, so every acquire must be paired with a
        // release. The comparison yields 1 or 0. For example, finishedAt of -1 gives 1, which
        // matches clear(true), while finishedAt of 1700 gives 0, which matches clear(false).
        return "DELETE FROM Campaign WHERE (finishedAt <= -1) = ?";
      }
    };
  }

  @Override
  public Object insertAll(final List<Campaign> campaigns, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction executor. The explicit begin and end
    // make the whole list atomic: if any row throws, endTransaction runs without
    // setTransactionSuccessful and every insert of the call is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCampaign.insert(campaigns);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public DataSource.Factory<Integer, Campaign> campaigns(boolean running) {
    // Ascending finishedAt puts the earliest ended campaigns first among finished ones. Rows with
    // equal finishedAt, such as running rows that all hold -1, fall back to newest created first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Campaign WHERE (finishedAt <= -1) = ? ORDER BY finishedAt ASC, createdAt DESC", 1);
    _statement.bindLong(1, running ? 1 : 0);
    // The factory keeps the query and reuses it for every data source it creates, so it is not
    // released here.
    return new DataSourceFactory(_statement);
  }

  @Override
  public Object clear(final boolean running, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // acquire hands back the shared compiled statement. The outer finally releases it even
        // when the delete throws, so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        _stmt.bindLong(1, running ? 1 : 0);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Makes a new CampaignCursorMapper over the same query each time the list is invalidated.
   */
  public final class DataSourceFactory extends DataSource.Factory<Integer, Campaign> {
    private final RoomSQLiteQuery statement;

    DataSourceFactory(RoomSQLiteQuery statement) {
      this.statement = statement;
    }

    @Override
    public CampaignCursorMapper create() {
      return new CampaignCursorMapper(this, __db, statement, false, true, "Campaign");
    }
  }
}
