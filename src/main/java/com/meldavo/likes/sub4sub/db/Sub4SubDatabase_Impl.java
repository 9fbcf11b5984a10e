package com.meldavo.likes.sub4sub.db;

import android.content.Context;

import h1.d0_2;
import h1.r_2;
import h1.v_2;
import h1.z_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Database with five tables: User, UserCampaignMap, Campaign, SearchHistory and RemoteKey. The
 * CREATE statements in a, the column maps in g and the table list in c must name the same tables
 * and columns. A change to only one of them makes g report a mismatch.
 */
public final class Sub4SubDatabase_Impl extends Sub4SubDatabase {
  /**
   * Caches the CampaignRepository built by campaignDao(). It is volatile so a thread that skips
   * the lock sees a fully built instance.
   */
  public volatile repository.CampaignRepository userDao;

  /**
   * Caches the SearchHistoryRepository built by settingsDao().
   */
  public volatile repository.SearchHistoryRepository campaignDao;

  /**
   * Caches the RemoteKeyRepository built by couponDao().
   */
  public volatile repository.RemoteKeyRepository remoteKeyDao;

  /**
   * Names all five tables, with no shadow tables and no views. The names must match the CREATE
   * statements exactly.
   */
  @Override
  public v_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new v_2(this, _shadowTablesMap, _viewTables, "User","UserCampaignMap","Campaign","SearchHistory","RemoteKey");
  }

  /**
   * Builds the open helper from config. The first hash string passed after the callback is
   * identical to the identity_hash that a writes into room_master_table. Keep the two in step
   * whenever the schema changes.
   */
  @Override
  public l1.c_2 d(r_2 config) {
    final d0_2 _openCallback = new d0_2(config, new d0_2.a_2(2) {
      @Override
      public void a(l1.a_2 _db) {
        // Every table is created with IF NOT EXISTS, so running this on a database that already
        // has the tables leaves their rows untouched.
        _db.y("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `totalCoins` INTEGER NOT NULL, `runningCampaignsCount` INTEGER NOT NULL, `completedCampaignsCount` INTEGER NOT NULL, `likedVideosCount` INTEGER NOT NULL, `viewedVideosCount` INTEGER NOT NULL, `subscribedChannelsCount` INTEGER NOT NULL, `likedCampaignIds` TEXT NOT NULL, `subscribedCampaignIds` TEXT NOT NULL, `viewedCampaignIds` TEXT NOT NULL, `lastDownloadedIdsPoolAt` INTEGER NOT NULL, `loggedInOnDeviceId` TEXT NOT NULL, `purchasedSubscriptionSku` TEXT NOT NULL, `isBlocked` INTEGER NOT NULL, `isSuspended` INTEGER NOT NULL, `blockTimeInDays` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // campaignId alone is the primary key. Each campaign therefore maps to at most one userId
        // and one category, and a second row for the same campaign conflicts.
        _db.y("CREATE TABLE IF NOT EXISTS `UserCampaignMap` (`userId` TEXT NOT NULL, `campaignId` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`campaignId`))");
        _db.y("CREATE TABLE IF NOT EXISTS `Campaign` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `videoId` TEXT NOT NULL, `orderQuality` INTEGER NOT NULL, `requiredWatchTimeInSec` INTEGER NOT NULL, `acquiredAmount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `finishedAt` INTEGER NOT NULL, `ownerUserId` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `fetchedFromServerAt` INTEGER NOT NULL, `viewerLanguage` TEXT NOT NULL, `videoNotFoundReportedCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.y("CREATE TABLE IF NOT EXISTS `SearchHistory` (`videoId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        // prevKey and nextKey are the only nullable columns in the schema. g declares them with
        // false to match.
        _db.y("CREATE TABLE IF NOT EXISTS `RemoteKey` (`keyId` TEXT NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`keyId`))");
        // A single fixed-id row holds the identity hash. INSERT OR REPLACE overwrites that row
        // rather than adding a second one.
        _db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '29ed712197cc22b9da365b7349bb9eba')");
      }

      @Override
      public void b(l1.a_2 _db) {
        // Drops all five tables and their data. The registered callbacks are only checked for null
        // here; none of them is invoked.
        _db.y("DROP TABLE IF EXISTS `User`");
        _db.y("DROP TABLE IF EXISTS `UserCampaignMap`");
        _db.y("DROP TABLE IF EXISTS `Campaign`");
        _db.y("DROP TABLE IF EXISTS `SearchHistory`");
        _db.y("DROP TABLE IF EXISTS `RemoteKey`");
        final List<? extends z_2.b_2> _callbacks = Sub4SubDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(Sub4SubDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(l1.a_2 _db) {
        // Each registered callback is only checked for null; none is invoked.
        final List<? extends z_2.b_2> _callbacks = Sub4SubDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(Sub4SubDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(l1.a_2 _db) {
        // Field a is assigned first, so it is already set when i and each callback's a run.
        Sub4SubDatabase_Impl.this.a = _db;
        Sub4SubDatabase_Impl.this.i(_db);
        final List<? extends z_2.b_2> _callbacks = Sub4SubDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Sub4SubDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(l1.a_2 _db) {
      }

      @Override
      public void f(l1.a_2 _db) {
        k1.c_2.a(_db);
      }

      @Override
      public d0_2.b_2 g(l1.a_2 _db) {
        // Compares each table's expected columns with what the open database reports. Capacity 16
        // matches the sixteen User columns. In every entry, the fourth argument is 1 only on the
        // primary-key column, and the third is false only for prevKey and nextKey, mirroring the
        // CREATE statements.
        final HashMap<String, k1.d_2.a_2> _columnsUser = new HashMap<String, k1.d_2.a_2>(16);
        _columnsUser.put("id", new k1.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsUser.put("totalCoins", new k1.d_2.a_2("totalCoins", "INTEGER", true, 0, null, 1));
        _columnsUser.put("runningCampaignsCount", new k1.d_2.a_2("runningCampaignsCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("completedCampaignsCount", new k1.d_2.a_2("completedCampaignsCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("likedVideosCount", new k1.d_2.a_2("likedVideosCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("viewedVideosCount", new k1.d_2.a_2("viewedVideosCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("subscribedChannelsCount", new k1.d_2.a_2("subscribedChannelsCount", "INTEGER", true, 0, null, 1));
        _columnsUser.put("likedCampaignIds", new k1.d_2.a_2("likedCampaignIds", "TEXT", true, 0, null, 1));
        _columnsUser.put("subscribedCampaignIds", new k1.d_2.a_2("subscribedCampaignIds", "TEXT", true, 0, null, 1));
        _columnsUser.put("viewedCampaignIds", new k1.d_2.a_2("viewedCampaignIds", "TEXT", true, 0, null, 1));
        _columnsUser.put("lastDownloadedIdsPoolAt", new k1.d_2.a_2("lastDownloadedIdsPoolAt", "INTEGER", true, 0, null, 1));
        _columnsUser.put("loggedInOnDeviceId", new k1.d_2.a_2("loggedInOnDeviceId", "TEXT", true, 0, null, 1));
        _columnsUser.put("purchasedSubscriptionSku", new k1.d_2.a_2("purchasedSubscriptionSku", "TEXT", true, 0, null, 1));
        _columnsUser.put("isBlocked", new k1.d_2.a_2("isBlocked", "INTEGER", true, 0, null, 1));
        _columnsUser.put("isSuspended", new k1.d_2.a_2("isSuspended", "INTEGER", true, 0, null, 1));
        _columnsUser.put("blockTimeInDays", new k1.d_2.a_2("blockTimeInDays", "INTEGER", true, 0, null, 1));
        final HashSet<k1.d_2.b_2> _foreignKeysUser = new HashSet<k1.d_2.b_2>(0);
        final HashSet<k1.d_2.d_3> _indicesUser = new HashSet<k1.d_2.d_3>(0);
        final k1.d_2 _infoUser = new k1.d_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final k1.d_2 _existingUser = k1.d_2.a(_db, "User");
        // The first table that differs ends the check, and its result carries both the expected
        // and the found layout. Tables after it are not examined.
        if (! _infoUser.equals(_existingUser)) {
          return new d0_2.b_2(false, "User(com.meldavo.likes.sub4sub.models.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, k1.d_2.a_2> _columnsUserCampaignMap = new HashMap<String, k1.d_2.a_2>(3);
        _columnsUserCampaignMap.put("userId", new k1.d_2.a_2("userId", "TEXT", true, 0, null, 1));
        _columnsUserCampaignMap.put("campaignId", new k1.d_2.a_2("campaignId", "TEXT", true, 1, null, 1));
        _columnsUserCampaignMap.put("category", new k1.d_2.a_2("category", "TEXT", true, 0, null, 1));
        final HashSet<k1.d_2.b_2> _foreignKeysUserCampaignMap = new HashSet<k1.d_2.b_2>(0);
        final HashSet<k1.d_2.d_3> _indicesUserCampaignMap = new HashSet<k1.d_2.d_3>(0);
        final k1.d_2 _infoUserCampaignMap = new k1.d_2("UserCampaignMap", _columnsUserCampaignMap, _foreignKeysUserCampaignMap, _indicesUserCampaignMap);
        final k1.d_2 _existingUserCampaignMap = k1.d_2.a(_db, "UserCampaignMap");
        if (! _infoUserCampaignMap.equals(_existingUserCampaignMap)) {
          return new d0_2.b_2(false, "UserCampaignMap(com.meldavo.likes.sub4sub.models.UserCampaignMap).\n"
                  + " Expected:\n" + _infoUserCampaignMap + "\n"
                  + " Found:\n" + _existingUserCampaignMap);
        }
        final HashMap<String, k1.d_2.a_2> _columnsCampaign = new HashMap<String, k1.d_2.a_2>(13);
        _columnsCampaign.put("id", new k1.d_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsCampaign.put("type", new k1.d_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsCampaign.put("videoId", new k1.d_2.a_2("videoId", "TEXT", true, 0, null, 1));
        _columnsCampaign.put("orderQuality", new k1.d_2.a_2("orderQuality", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("requiredWatchTimeInSec", new k1.d_2.a_2("requiredWatchTimeInSec", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("acquiredAmount", new k1.d_2.a_2("acquiredAmount", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("createdAt", new k1.d_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("finishedAt", new k1.d_2.a_2("finishedAt", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("ownerUserId", new k1.d_2.a_2("ownerUserId", "TEXT", true, 0, null, 1));
        _columnsCampaign.put("isPremium", new k1.d_2.a_2("isPremium", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("fetchedFromServerAt", new k1.d_2.a_2("fetchedFromServerAt", "INTEGER", true, 0, null, 1));
        _columnsCampaign.put("viewerLanguage", new k1.d_2.a_2("viewerLanguage", "TEXT", true, 0, null, 1));
        _columnsCampaign.put("videoNotFoundReportedCount", new k1.d_2.a_2("videoNotFoundReportedCount", "INTEGER", true, 0, null, 1));
        final HashSet<k1.d_2.b_2> _foreignKeysCampaign = new HashSet<k1.d_2.b_2>(0);
        final HashSet<k1.d_2.d_3> _indicesCampaign = new HashSet<k1.d_2.d_3>(0);
        final k1.d_2 _infoCampaign = new k1.d_2("Campaign", _columnsCampaign, _foreignKeysCampaign, _indicesCampaign);
        final k1.d_2 _existingCampaign = k1.d_2.a(_db, "Campaign");
        if (! _infoCampaign.equals(_existingCampaign)) {
          return new d0_2.b_2(false, "Campaign(com.meldavo.likes.sub4sub.models.Campaign).\n"
                  + " Expected:\n" + _infoCampaign + "\n"
                  + " Found:\n" + _existingCampaign);
        }
        final HashMap<String, k1.d_2.a_2> _columnsSearchHistory = new HashMap<String, k1.d_2.a_2>(2);
        _columnsSearchHistory.put("videoId", new k1.d_2.a_2("videoId", "TEXT", true, 1, null, 1));
        _columnsSearchHistory.put("createdAt", new k1.d_2.a_2("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<k1.d_2.b_2> _foreignKeysSearchHistory = new HashSet<k1.d_2.b_2>(0);
        final HashSet<k1.d_2.d_3> _indicesSearchHistory = new HashSet<k1.d_2.d_3>(0);
        final k1.d_2 _infoSearchHistory = new k1.d_2("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final k1.d_2 _existingSearchHistory = k1.d_2.a(_db, "SearchHistory");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          return new d0_2.b_2(false, "SearchHistory(com.meldavo.likes.sub4sub.models.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        final HashMap<String, k1.d_2.a_2> _columnsRemoteKey = new HashMap<String, k1.d_2.a_2>(3);
        _columnsRemoteKey.put("keyId", new k1.d_2.a_2("keyId", "TEXT", true, 1, null, 1));
        _columnsRemoteKey.put("prevKey", new k1.d_2.a_2("prevKey", "INTEGER", false, 0, null, 1));
        _columnsRemoteKey.put("nextKey", new k1.d_2.a_2("nextKey", "INTEGER", false, 0, null, 1));
        final HashSet<k1.d_2.b_2> _foreignKeysRemoteKey = new HashSet<k1.d_2.b_2>(0);
        final HashSet<k1.d_2.d_3> _indicesRemoteKey = new HashSet<k1.d_2.d_3>(0);
        final k1.d_2 _infoRemoteKey = new k1.d_2("RemoteKey", _columnsRemoteKey, _foreignKeysRemoteKey, _indicesRemoteKey);
        final k1.d_2 _existingRemoteKey = k1.d_2.a(_db, "RemoteKey");
        if (! _infoRemoteKey.equals(_existingRemoteKey)) {
          return new d0_2.b_2(false, "RemoteKey(com.meldavo.likes.sub4sub.models.RemoteKey).\n"
                  + " Expected:\n" + _infoRemoteKey + "\n"
                  + " Found:\n" + _existingRemoteKey);
        }
        // Success is returned only when all five tables matched.
        return new d0_2.b_2(true, null);
      }
    }, "29ed712197cc22b9da365b7349bb9eba", "f4de326792bbb0ef53cc7f57d9fda3a1");
    // Only the context is checked here. _name is passed on as given.
    final Context _context = config.b;
    final String _name = config.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final l1.c_2.b_2 _sqliteConfig = new l1.c_2.b_2(_context, _name, _openCallback, false);
    final l1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers no type converters: each of the five repository types maps to an empty list.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> e() {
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
   * Double-checked lazy creation. The unlocked read serves the common case. The second check
   * inside the lock stops two threads from each building a CampaignDao. The instance is cached in
   * userDao.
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
   * Same double-checked pattern, cached in remoteKeyDao.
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
   * Same double-checked pattern, cached in campaignDao.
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
