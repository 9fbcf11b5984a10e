package com.meldavo.likes.sub4sub.db;

import android.database.Cursor;

import com.meldavo.likes.sub4sub.models.Campaign;

import h1.e0_2;
import h1.z_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns rows from a Campaign query into Campaign objects. The factory argument is not passed to
 * the superclass.
 */
public class CampaignCursorMapper extends j1.a_2<Campaign> {

    public CampaignCursorMapper(CampaignDao.DataSourceFactory factory, z_2 db, e0_2 sql, boolean inTransaction, boolean compileStatement, String... tableNames) {
        super(db, sql, inTransaction, compileStatement, tableNames);

    }

    /**
     * Reads from the cursor's current position to its end, so rows already passed are skipped.
     * Column indexes are looked up by name once, before the loop, so the query has to expose these
     * exact column names.
     */
    @Override
    public List<Campaign> b(Cursor cursor) {

        final int _cursorIndexOfId = k1.b_2.a(cursor, "id");
        final int _cursorIndexOfType = k1.b_2.a(cursor, "type");
        final int _cursorIndexOfVideoId = k1.b_2.a(cursor, "videoId");
        final int _cursorIndexOfOrderQuality = k1.b_2.a(cursor, "orderQuality");
        final int _cursorIndexOfRequiredWatchTimeInSec = k1.b_2.a(cursor, "requiredWatchTimeInSec");
        final int _cursorIndexOfAcquiredAmount = k1.b_2.a(cursor, "acquiredAmount");
        final int _cursorIndexOfCreatedAt = k1.b_2.a(cursor, "createdAt");
        final int _cursorIndexOfFinishedAt = k1.b_2.a(cursor, "finishedAt");
        final int _cursorIndexOfOwnerUserId = k1.b_2.a(cursor, "ownerUserId");
        final int _cursorIndexOfIsPremium = k1.b_2.a(cursor, "isPremium");
        final int _cursorIndexOfFetchedFromServerAt = k1.b_2.a(cursor, "fetchedFromServerAt");
        final int _cursorIndexOfViewerLanguage = k1.b_2.a(cursor, "viewerLanguage");
        final int _cursorIndexOfVideoNotFoundReportedCount = k1.b_2.a(cursor, "videoNotFoundReportedCount");
        // Sized by getCount() so the list does not have to grow. An empty cursor yields an empty
        // list, never null.
        final List<com.meldavo.likes.sub4sub.models.Campaign> _result = new ArrayList<com.meldavo.likes.sub4sub.models.Campaign>(cursor.getCount());
        while(cursor.moveToNext()) {
            final Campaign _item = new Campaign();
            final String _tmpId;
            // For text columns, a SQL NULL is passed to the setter as null instead of being read
            // as a string.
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
            // Numeric columns are read with no null check, relying on their NOT NULL declarations
            // in the schema.
            final long _tmpOrderQuality;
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
            _tmp = cursor.getInt(_cursorIndexOfIsPremium);
            // Any nonzero stored value reads as true. For example, 1 or 2 gives true and 0 gives
            // false.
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

        return _result;
    }
}
