/*
 * Saves and looks up paging keys in the RemoteKey table, one row per keyId with a nullable
 * previous key and a nullable next key. insertAll writes a batch in one transaction.
 * remoteKeyByKeyId reads one row back on a cancellable query. A null at either end is written as
 * SQL NULL and read back as null.
 */
package com.meldavo.likes.sub4sub.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.meldavo.likes.sub4sub.models.RemoteKey;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import repository.RemoteKeyRepository;

/**
 * Room's implementation of RemoteKeyRepository on the RemoteKey table.
 */
public final class RemoteKeyDao implements RemoteKeyRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RemoteKey> __insertionAdapterOfRemoteKey;

  public RemoteKeyDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteKey = new EntityInsertionAdapter<RemoteKey>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RemoteKey` (`keyId`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RemoteKey value) {
        stmt.bindString(1, value.getKeyId());
        // A null key is bound as SQL NULL rather than as a number. getLong on a NULL column would
        // return 0, which is why the reader checks isNull before each key.
        if (value.getPrevKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPrevKey());
        }
        if (value.getNextKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNextKey());
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<RemoteKey> remoteKeys, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // All keys of the list go in one transaction, so an exception on any row rolls back the
          // others. A row whose key is already stored is replaced by the new one.
          __insertionAdapterOfRemoteKey.insert(remoteKeys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object remoteKeyByKeyId(final String keyId, final Continuation<? super RemoteKey> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM RemoteKey WHERE keyId = ?", 1);
    _statement.bindString(1, keyId);
    // false means the read needs no transaction. The cancellation signal lets the query stop when
    // the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<RemoteKey>() {
      @Override
      public RemoteKey call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No row for keyId returns null, which the suspend call hands to its caller as a missing
          // key.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          return new RemoteKey(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "keyId")),
              _cursor.isNull(_cursorIndexOfPrevKey) ? null : _cursor.getLong(_cursorIndexOfPrevKey),
              _cursor.isNull(_cursorIndexOfNextKey) ? null : _cursor.getLong(_cursorIndexOfNextKey));
        } finally {
          _cursor.close();
          // The statement is acquired outside the callable, so it is released only here, after the
          // query has run, and each call acquires a fresh one.
          _statement.release();
        }
      }
    }, $completion);
  }
}
