/*
 * Creates, opens and checks the SQLite schema for five tables (User, UserCampaignMap, Campaign,
 * SearchHistory and RemoteKey), and hands out lazily created repository objects. createOpenHelper
 * wires up a delegate whose createAllTables, onOpen and onValidateSchema methods run when the
 * database file is created, opened or migrated. createInvalidationTracker names the same five
 * tables, so writes to them notify observers. The three accessor methods create each repository at
 * most once under this object's monitor and cache it in a volatile field. clearAllTables empties
 * every table in a single transaction and refuses to run on the main thread.
 */
package com.meldavo.likes.sub4sub.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class Sub4SubDatabase_Impl extends Sub4SubDatabase {
  /**
   * Holds the cached result of campaignDao(). It is volatile so that a repository created under
   * the lock is seen fully built by threads that read the field without the lock.
   */
  public volatile repository.CampaignRepository userDao;

  /**
   * Holds the cached result of settingsDao(), which is a SearchHistoryDao once set.
   */
  public volatile repository.SearchHistoryRepository campaignDao;

  /**
   * Holds the cached result of couponDao(), which is a RemoteKeyDao once set.
   */
  public volatile repository.RemoteKeyRepository remoteKeyDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so the tracker watches only the five table names given below, with no
    // shadow tables or views mapped onto them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE statements exactly. A write to a table not listed here
    // would not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","UserCampaignMap","Campaign","SearchHistory","RemoteKey");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 passed to the Delegate is the schema version. Opening a file stored at another version
    // triggers migration, and onValidateSchema then checks the migrated layout.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL except RemoteKey's prevKey and nextKey. Flags such as isBlocked
        // and isSuspended are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `totalCoins` INTEGER NOT NULL, `runningCampaignsCount` INTEGER NOT NULL, `completedCampaignsCount` INTEGER NOT NULL, `likedVideosCount` INTEGER NOT NULL, `viewedVideosCount` INTEGER NOT NULL, `subscribedChannelsCount` INTEGER NOT NULL, `likedCampaignIds` TEXT NOT NULL, `subscribedCampaignIds` TEXT NOT NULL, `viewedCampaignIds` TEXT NOT NULL, `lastDownloadedIdsPoolAt` INTEGER NOT NULL, `loggedInOnDeviceId` TEXT NOT NULL, `purchasedSubscriptionSku` TEXT NOT NULL, `isBlocked` INTEGER NOT NULL, `isSuspended` INTEGER NOT NULL, `blockTimeInDays` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is campaignId alone. A second row for the same campaign therefore
        // conflicts with the first, whatever its userId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserCampaignMap` (`userId` TEXT NOT NULL, `campaignId` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`campaignId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Campaign` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `videoId` TEXT NOT NULL, `orderQuality` INTEGER NOT NULL, `requiredWatchTimeInSec` INTEGER NOT NULL, `acquiredAmount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `finishedAt` INTEGER NOT NULL, `ownerUserId` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `fetchedFromServerAt` INTEGER NOT NULL, `viewerLanguage` TEXT NOT NULL, `videoNotFoundReportedCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`videoId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteKey` (`keyId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`keyId`))");
        // room_master_table keeps the schema identity string in a single row. INSERT OR REPLACE
        // overwrites that row instead of adding one, so repeated runs leave one entry.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29ed712197cc22b9da365b7349bb9eba')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drops follow the creation order. IF EXISTS lets them run on a partly built file
        // without failing.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `UserCampaignMap`");
        _db.execSQL("DROP TABLE IF EXISTS `Campaign`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `RemoteKey`");
        final List<? extends RoomDatabase.Callback> _callbacks = Sub4SubDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(Sub4SubDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = Sub4SubDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(Sub4SubDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored and change tracking is set up before any callback's onOpen
        // runs. Callbacks therefore see a database whose tracking is already live.
        Sub4SubDatabase_Impl.this.mDatabase = _db;
        Sub4SubDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = Sub4SubDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Sub4SubDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // After a migration, any FTS sync triggers left in the file are dropped.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table's expected TableInfo is compared with what TableInfo.read finds in the file,
        // and the check stops at the first mismatch. The Column arguments begin with name, SQL
        // type, NOT NULL flag and primary-key position, where position is 1 for the key column and
        // 0 otherwise. The map capacity of 16 matches the 16 User columns.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(16);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsUser.put("totalCoins", new TableInfo.Column("totalCoins", "INTEGER", true, 0, null, 1));
        _columnsUser.put("runningCampaignsCount", new TableInfo.Column("runningCampaignsCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("completedCampaignsCount", new TableInfo.Column("completedCampaignsCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("likedVideosCount", new TableInfo.Column("likedVideosCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("viewedVideosCount", new TableInfo.Column("viewedVideosCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("subscribedChannelsCount", new TableInfo.Column("subscribedChannelsCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("likedCampaignIds", new TableInfo.Column("likedCampaignIds", "TEXT", true, 0, null, 1));
        _columnsUser.put("subscribedCampaignIds", new TableInfo.Column("subscribedCampaignIds", "TEXT", true, 0, null, 1));
        _columnsUser.put("viewedCampaignIds", new TableInfo.Column("viewedCampaignIds", "TEXT", true, 0, null, 1));
        _columnsUser.put("lastDownloadedIdsPoolAt", new TableInfo.Column("lastDownloadedIdsPoolAt", "INTEGER", true, 0, null, 1));
        _columnsUser.put("loggedInOnDeviceId", new TableInfo.Column("loggedInOnDeviceId", "TEXT", true, 0, null, 1));
        _columnsUser.put("purchasedSubscriptionSku", new TableInfo.Column("purchasedSubscriptionSku", "TEXT", true, 0, null, 1));
        _columnsUser.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, 1));
        _columnsUser.put("isSuspended", new TableInfo.Column("isSuspended", "INTEGER", true, 0, null, 1));
        _columnsUser.put("blockTimeInDays", new TableInfo.Column("blockTimeInDays", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        // A mismatch returns false with both the expected and the found description. The open
        // helper then refuses the file with that message instead of reading rows laid out
        // differently from what this code expects.
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.meldavo.likes.sub4sub.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsUserCampaignMap = new HashMap<String, TableInfo.Column>(3);
        _columnsUserCampaignMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
        // campaignId has primary-key position 1, matching PRIMARY KEY(`campaignId`) in
        // createAllTables. The two must change together, or validation fails even on a freshly
        // created file.
        _columnsUserCampaignMap.put("campaignId", new TableInfo.Column("campaignId", "TEXT", true, 1, null, 1));
        _columnsUserCampaignMap.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCampaignMap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCampaignMap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCampaignMap = new TableInfo("UserCampaignMap", _columnsUserCampaignMap, _foreignKeysUserCampaignMap, _indicesUserCampaignMap);
        final TableInfo _existingUserCampaignMap = TableInfo.read(_db, "UserCampaignMap");
        if (! _infoUserCampaignMap.equals(_existingUserCampaignMap)) {
          return new RoomOpenHelper.ValidationResult(false, "UserCampaignMap(com.meldavo.likes.sub4sub.models.UserCampaignMap).\n"
                  + " Expected:\n" + _infoUserCampaignMap + "\n"
                  + " Found:\n" + _existingUserCampaignMap);
        }
        final HashMap<String, TableInfo.Column> _columnsCampaign = new HashMap<String, TableInfo.Column>(13);
        _columnsCampaign.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCampaign.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsCampaign.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 0, null, 1));
        _columnsCampaign.put("orderQuality", new TableInfo.Column("orderQuality", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("requiredWatchTimeInSec", new TableInfo.Column("requiredWatchTimeInSec", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("acquiredAmount", new TableInfo.Column("acquiredAmount", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("finishedAt", new TableInfo.Column("finishedAt", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("ownerUserId", new TableInfo.Column("ownerUserId", "TEXT", true, 0, null, 1));
        _columnsCampaign.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("fetchedFromServerAt", new TableInfo.Column("fetchedFromServerAt", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("viewerLanguage", new TableInfo.Column("viewerLanguage", "TEXT", true, 0, null, 1));
        _columnsCampaign.put("videoNotFoundReportedCount", new TableInfo.Column("videoNotFoundReportedCount", "INTEGER", true, 0, null, 1));
        // No foreign keys or indices are expected, so an index added to the file by other means
        // would also count as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCampaign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCampaign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCampaign = new TableInfo("Campaign", _columnsCampaign, _foreignKeysCampaign, _indicesCampaign);
        final TableInfo _existingCampaign = TableInfo.read(_db, "Campaign");
        if (! _infoCampaign.equals(_existingCampaign)) {
          return new RoomOpenHelper.ValidationResult(false, "Campaign(com.meldavo.likes.sub4sub.models.Campaign).\n"
                  + " Expected:\n" + _infoCampaign + "\n"
                  + " Found:\n" + _existingCampaign);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistory.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, 1));
        _columnsSearchHistory.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "SearchHistory");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchHistory(com.meldavo.likes.sub4sub.models.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteKey = new HashMap<String, TableInfo.Column>(3);
        _columnsRemoteKey.put("keyId", new TableInfo.Column("keyId", "TEXT", true, 1, null, 1));
        // prevKey and nextKey are the only columns checked with notNull false, matching the
        // missing NOT NULL in their CREATE statement.
        _columnsRemoteKey.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, 1));
        _columnsRemoteKey.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKey = new TableInfo("RemoteKey", _columnsRemoteKey, _foreignKeysRemoteKey, _indicesRemoteKey);
        final TableInfo _existingRemoteKey = TableInfo.read(_db, "RemoteKey");
        if (! _infoRemoteKey.equals(_existingRemoteKey)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteKey(com.meldavo.likes.sub4sub.models.RemoteKey).\n"
                  + " Expected:\n" + _infoRemoteKey + "\n"
                  + " Found:\n" + _existingRemoteKey);
        }
        // This is reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "29ed712197cc22b9da365b7349bb9eba", "f4de326792bbb0ef53cc7f57d9fda3a1");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context is rejected before any helper is built. A null name is allowed through, and
    // the standard open helper treats it as an in-memory database.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The configured factory chooses the concrete helper. The file is opened later, on the first
    // getWritableDatabase or getReadableDatabase call, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each repository type maps to an empty list, so none of the five requires a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConverters =
        new HashMap<Class<?>, List<Class<?>>>();
    _typeConverters.put(repository.UserRepository.class, Collections.<Class<?>>emptyList());
    _typeConverters.put(repository.CampaignRepository.class, Collections.<Class<?>>emptyList());
    _typeConverters.put(repository.UserCampaignMapRepository.class, Collections.<Class<?>>emptyList());
    _typeConverters.put(repository.SearchHistoryRepository.class, Collections.<Class<?>>emptyList());
    _typeConverters.put(repository.RemoteKeyRepository.class, Collections.<Class<?>>emptyList());
    return _typeConverters;
  }

  /**
   * Deletes the rows of all five tables in one transaction.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls all of them back.
      super.beginTransaction();
      // No foreign keys are declared, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `UserCampaignMap`");
      _db.execSQL("DELETE FROM `Campaign`");
      _db.execSQL("DELETE FROM `SearchHistory`");
      _db.execSQL("DELETE FROM `RemoteKey`");
      super.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is always closed, even when a delete throws.
      super.endTransaction();
    }
  }

  /**
   * Uses double-checked creation: the unlocked read returns a cached repository cheaply. The
   * second null check under the lock stops two threads that both saw null from building two
   * CampaignDao objects.
   */
  @Override
  public repository.CampaignRepository campaignDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new CampaignDao(this);
        }
        return userDao;
      }
    }
  }

  /**
   * Uses the same double-checked pattern, caching a RemoteKeyDao in remoteKeyDao.
   */
  @Override
  public repository.RemoteKeyRepository couponDao() {
    if (remoteKeyDao != null) {
      return remoteKeyDao;
    } else {
      synchronized(this) {
        if(remoteKeyDao == null) {
          remoteKeyDao = new RemoteKeyDao(this);
        }
        return remoteKeyDao;
      }
    }
  }

  /**
   * Uses the same pattern; this accessor caches a SearchHistoryDao in the field campaignDao.
   */
  @Override
  public repository.SearchHistoryRepository settingsDao() {
    if (campaignDao != null) {
      return campaignDao;
    } else {
      synchronized(this) {
        if(campaignDao == null) {
          campaignDao = new SearchHistoryDao(this);
        }
        return campaignDao;
      }
    }
  }
}
