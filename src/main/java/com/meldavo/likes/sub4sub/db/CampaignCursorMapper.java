/*
 * Maps each row of a campaign query cursor into a Campaign object for a limit/offset paged data
 * source. The superclass runs the paged query and passes each page's cursor to convertRows, which
 * returns that page as a list. The constructor passes its database, query, transaction flag,
 * statement flag and table names straight to the superclass.
 */
package com.meldavo.likes.sub4sub.db;

import android.database.Cursor;

import com.meldavo.likes.sub4sub.models.Campaign;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class CampaignCursorMapper extends LimitOffsetDataSource<Campaign> {

    /**
     * The tableNames are the tables the superclass watches, so a write to any of them invalidates
     * this data source and paging reloads.
     */
    public CampaignCursorMapper(CampaignDao.DataSourceFactory factory, RoomDatabase db, RoomSQLiteQuery sql, boolean inTransaction, boolean compileStatement, String... tableNames) {
        super(db, sql, inTransaction, compileStatement, tableNames);

    }

    @Override
    public List<Campaign> convertRows(Cursor cursor) {

        // Column positions are looked up once per page by name so the row loop can read by index.
        // If any named column is missing from the query, getColumnIndexOrThrow throws before any
        // row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
        final int _cursorIndexOfOrderQuality = CursorUtil.getColumnIndexOrThrow(cursor, "orderQuality");
        final int _cursorIndexOfRequiredWatchTimeInSec = CursorUtil.getColumnIndexOrThrow(cursor, "requiredWatchTimeInSec");
        final int _cursorIndexOfAcquiredAmount = CursorUtil.getColumnIndexOrThrow(cursor, "acquiredAmount");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfFinishedAt = CursorUtil.getColumnIndexOrThrow(cursor, "finishedAt");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserId");
        final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
        final int _cursorIndexOfFetchedFromServerAt = CursorUtil.getColumnIndexOrThrow(cursor, "fetchedFromServerAt");
        final int _cursorIndexOfViewerLanguage = CursorUtil.getColumnIndexOrThrow(cursor, "viewerLanguage");
        final int _cursorIndexOfVideoNotFoundReportedCount = CursorUtil.getColumnIndexOrThrow(cursor, "videoNotFoundReportedCount");
        // The list is sized to the cursor's row count, so it never has to grow. An empty cursor
        // gives an empty list, never null.
        final List<com.meldavo.likes.sub4sub.models.Campaign> _result = new ArrayList<com.meldavo.likes.sub4sub.models.Campaign>(cursor.getCount());
        // moveToNext walks forward from the cursor's current position. Each row becomes one new
        // Campaign, added in cursor order.
        while(cursor.moveToNext()) {
            final Campaign _item = new Campaign();
            final String _tmpId;
            // Text columns are null-checked, so a SQL NULL becomes a Java null rather than going
            // through getString.
            if (cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpType;
            if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
            } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpVideoId;
            if (cursor.isNull(_cursorIndexOfVideoId)) {
                _tmpVideoId = null;
            } else {
                _tmpVideoId = cursor.getString(_cursorIndexOfVideoId);
            }
            _item.setVideoId(_tmpVideoId);
            final long _tmpOrderQuality;
            // Numeric columns are read directly as long, with no null check.
            _tmpOrderQuality = cursor.getLong(_cursorIndexOfOrderQuality);
            _item.setOrderQuality(_tmpOrderQuality);
            final long _tmpRequiredWatchTimeInSec;
            _tmpRequiredWatchTimeInSec = cursor.getLong(_cursorIndexOfRequiredWatchTimeInSec);
            _item.setRequiredWatchTimeInSec(_tmpRequiredWatchTimeInSec);
            final long _tmpAcquiredAmount;
            _tmpAcquiredAmount = cursor.getLong(_cursorIndexOfAcquiredAmount);
            _item.setAcquiredAmount(_tmpAcquiredAmount);
            final long _tmpCreatedAt;
            _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final long _tmpFinishedAt;
            _tmpFinishedAt = cursor.getLong(_cursorIndexOfFinishedAt);
            _item.setFinishedAt(_tmpFinishedAt);
            final String _tmpOwnerUserId;
            if (cursor.isNull(_cursorIndexOfOwnerUserId)) {
                _tmpOwnerUserId = null;
            } else {
                _tmpOwnerUserId = cursor.getString(_cursorIndexOfOwnerUserId);
            }
            _item.setOwnerUserId(_tmpOwnerUserId);
            final boolean _tmpIsPremium;
            final int _tmp;
            // The flag is stored as an INTEGER and any nonzero value counts as true. So 1 gives
            // true, 0 gives false, and 2 would also give true.
            _tmp = cursor.getInt(_cursorIndexOfIsPremium);
            _tmpIsPremium = _tmp != 0;
            _item.setPremium(_tmpIsPremium);
            final long _tmpFetchedFromServerAt;
            _tmpFetchedFromServerAt = cursor.getLong(_cursorIndexOfFetchedFromServerAt);
            _item.setFetchedFromServerAt(_tmpFetchedFromServerAt);
            final String _tmpViewerLanguage;
            if (cursor.isNull(_cursorIndexOfViewerLanguage)) {
                _tmpViewerLanguage = null;
            } else {
                _tmpViewerLanguage = cursor.getString(_cursorIndexOfViewerLanguage);
            }
            _item.setViewerLanguage(_tmpViewerLanguage);
            final long _tmpVideoNotFoundReportedCount;
            _tmpVideoNotFoundReportedCount = cursor.getLong(_cursorIndexOfVideoNotFoundReportedCount);
            _item.setVideoNotFoundReportedCount(_tmpVideoNotFoundReportedCount);
            _result.add(_item);
        }

        // The cursor is neither closed nor repositioned here; the caller keeps ownership of it.
        return _result;
    }
}
