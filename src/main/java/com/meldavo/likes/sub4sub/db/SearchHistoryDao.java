/*
 * Keeps a log of searched video ids with their times and pages it back newest first. insert writes
 * one entry in a transaction. getSearchHistory returns a LimitOffsetPagingSource that reruns the
 * ordered query with a limit and an offset for each page. Because that source watches the
 * SearchHistory table, an insert invalidates it and the list reloads.
 */
package com.meldavo.likes.sub4sub.db;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldavo.likes.sub4sub.models.SearchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import repository.SearchHistoryRepository;

/**
 * Room's implementation of SearchHistoryRepository on the SearchHistory table.
 */
public final class SearchHistoryDao implements SearchHistoryRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  public SearchHistoryDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      protected String createQuery() {
        // A row that clashes with a stored key replaces it rather than failing, keeping the new
        // createdAt.
        return "INSERT OR REPLACE INTO `SearchHistory` (`videoId`,`createdAt`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindString(1, value.getVideoId());
        stmt.bindLong(2, value.getCreatedAt());
      }
    };
  }

  @Override
  public Object insert(final SearchHistory searchHistory, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchHistory.insert(searchHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, SearchHistory> getSearchHistory() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistory ORDER BY createdAt DESC", 0);
    return new LimitOffsetPagingSource<SearchHistory>(_statement, __db, "SearchHistory") {
      @Override
      protected List<SearchHistory> convertRows(Cursor cursor) {
        final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        // The cursor holds only the current page's rows, so getCount sizes the list for that page
        // alone.
        final List<SearchHistory> _result = new ArrayList<SearchHistory>(cursor.getCount());
        // The cursor starts before its first row, so moveToNext both advances and ends the loop
        // after the last row. The column indexes are looked up once, outside the loop.
        while (cursor.moveToNext()) {
          _result.add(new SearchHistory(cursor.getString(_cursorIndexOfVideoId), cursor.getLong(_cursorIndexOfCreatedAt)));
        }
        return _result;
      }
    };
  }
}
