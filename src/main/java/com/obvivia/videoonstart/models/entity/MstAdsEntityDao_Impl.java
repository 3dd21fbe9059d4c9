/*
 * Persists and reads MstAdsEntity rows in the MstAds SQLite table through Room, implementing the
 * abstract operations declared by MstAdsEntityDao. The constructor builds the insert, delete,
 * update and delete-all statements once against the shared RoomDatabase, and each write method
 * later reuses them. Every write runs through CoroutinesRoom.execute inside its own
 * begin/commit/end transaction, so a failure mid-statement leaves the table unchanged. The two
 * allFlow methods return Flows that re-run their SELECT whenever Room reports a change to MstAds,
 * mapping each cursor row back into an entity by column name.
 */
package com.obvivia.videoonstart.models.entity;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MstAdsEntityDao_Impl extends MstAdsEntityDao {
  /**
   * Database shared by all adapters and methods; each transaction and query in this class is
   * opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Created once and reused for every insert; its bind order must match the column list in its
   * createQuery.
   */
  private final EntityInsertionAdapter<MstAdsEntity> __insertionAdapterOfMstAdsEntity;

  /**
   * Built once for row deletion; it binds only id_ads, so the other fields of the passed entity do
   * not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<MstAdsEntity> __deletionAdapterOfMstAdsEntity;

  /**
   * Built once for updates; it binds 17 parameters, the 16 column values followed by the id_ads
   * used in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<MstAdsEntity> __updateAdapterOfMstAdsEntity;

  /**
   * Holds one reusable DELETE statement; callers must acquire it and then release it so that later
   * calls can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * All statements are only described here; the SQL in each createQuery is prepared when an
   * adapter or shared statement is first used.
   */
  public MstAdsEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMstAdsEntity = new EntityInsertionAdapter<MstAdsEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, MstAdsEntity entity) {
        // Parameter positions 1 to 16 follow the column order in createQuery below; the int fields
        // id_ads, id_app and id_jenis_ads are widened to long by bindLong.
        statement.bindLong(1, entity.getId_ads());
        statement.bindLong(2, entity.getId_app());
        statement.bindLong(3, entity.getId_jenis_ads());
        // Each nullable String is stored as SQL NULL instead of being passed to bindString, and
        // the same pattern repeats for every text column up to updated_at.
        if (entity.getAds_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAds_name());
        }
        if (entity.getAds_app_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAds_app_id());
        }
        if (entity.getAds_banner_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAds_banner_id());
        }
        if (entity.getAds_interstitial_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAds_interstitial_id());
        }
        if (entity.getAds_native_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAds_native_id());
        }
        if (entity.getAds_video_id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAds_video_id());
        }
        if (entity.getInterval_banner() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getInterval_banner());
        }
        if (entity.getInterval_inter() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getInterval_inter());
        }
        if (entity.getInterval_native() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getInterval_native());
        }
        if (entity.getInterval_video() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getInterval_video());
        }
        // Status is an int and is bound without a null check, unlike the text columns around it.
        statement.bindLong(14, entity.getStatus());
        if (entity.getCreated_at() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreated_at());
        }
        if (entity.getUpdated_at() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUpdated_at());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entity whose id_ads already exists overwrites that row
        // rather than failing, so insert also serves as an upsert keyed on id_ads.
        return "INSERT OR REPLACE INTO `MstAds` (`id_ads`,`id_app`,`id_jenis_ads`,`ads_name`,`ads_app_id`,`ads_banner_id`,`ads_interstitial_id`,`ads_native_id`,`ads_video_id`,`interval_banner`,`interval_inter`,`interval_native`,`interval_video`,`status`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfMstAdsEntity = new EntityDeletionOrUpdateAdapter<MstAdsEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, MstAdsEntity entity) {
        // Only the id is read; an entity whose id_ads matches no row deletes nothing and raises no
        // error.
        statement.bindLong(1, entity.getId_ads());
      }

      @Override
      public String createQuery() {
        // Matches rows on id_ads alone, so two entities with the same id_ads but different fields
        // delete the same row.
        return "DELETE FROM `MstAds` WHERE `id_ads` = ?";
      }
    };
    this.__updateAdapterOfMstAdsEntity = new EntityDeletionOrUpdateAdapter<MstAdsEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, MstAdsEntity entity) {
        // Positions 1 to 16 mirror the insertion binding exactly, so any column added to one
        // binder must be added to both in the same place.
        statement.bindLong(1, entity.getId_ads());
        statement.bindLong(2, entity.getId_app());
        statement.bindLong(3, entity.getId_jenis_ads());
        if (entity.getAds_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAds_name());
        }
        if (entity.getAds_app_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAds_app_id());
        }
        if (entity.getAds_banner_id() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAds_banner_id());
        }
        if (entity.getAds_interstitial_id() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAds_interstitial_id());
        }
        if (entity.getAds_native_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAds_native_id());
        }
        if (entity.getAds_video_id() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAds_video_id());
        }
        if (entity.getInterval_banner() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getInterval_banner());
        }
        if (entity.getInterval_inter() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getInterval_inter());
        }
        if (entity.getInterval_native() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getInterval_native());
        }
        if (entity.getInterval_video() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getInterval_video());
        }
        statement.bindLong(14, entity.getStatus());
        if (entity.getCreated_at() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreated_at());
        }
        if (entity.getUpdated_at() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUpdated_at());
        }
        // The 17th parameter feeds the WHERE clause; for an entity with id_ads 5, positions 1 and
        // 17 both get 5, giving SET id_ads = 5 ... WHERE id_ads = 5, so the row is found by the
        // entity's current id.
        statement.bindLong(17, entity.getId_ads());
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which leaves setTransactionSuccessful
        // unreached in update so the transaction rolls back; a WHERE that matches no row just
        // changes nothing.
        return "UPDATE OR ABORT `MstAds` SET `id_ads` = ?,`id_app` = ?,`id_jenis_ads` = ?,`ads_name` = ?,`ads_app_id` = ?,`ads_banner_id` = ?,`ads_interstitial_id` = ?,`ads_native_id` = ?,`ads_video_id` = ?,`interval_banner` = ?,`interval_inter` = ?,`interval_native` = ?,`interval_video` = ?,`status` = ?,`created_at` = ?,`updated_at` = ? WHERE `id_ads` = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in MstAds is removed in one statement.
        final String _query = "DELETE FROM MstAds";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final MstAdsEntity entity, Continuation<? super Unit> continuation) {
    // The true flag tells Room this block runs in a transaction; the Object return carries either
    // Unit or the coroutine suspension marker for the suspending caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Commit depends on reaching setTransactionSuccessful; if the insert throws, the finally
        // block ends the transaction without it and the write is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMstAdsEntity.insert(entity);
          // Marked successful only after the statement completes, so endTransaction commits.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure, so the transaction is never left open on the
          // database.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final MstAdsEntity entity, Continuation<? super Unit> continuation) {
    // Same transaction pattern as insert, with a delete in place of the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity through the deletion adapter and executes the DELETE by
          // id_ads.
          __deletionAdapterOfMstAdsEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final MstAdsEntity entity, Continuation<? super Unit> continuation) {
    // Same transaction pattern as insert; a constraint failure propagates to the caller as an
    // exception after the rollback.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 17 parameters from the entity and runs the UPDATE.
          __updateAdapterOfMstAdsEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    // Same transaction pattern as the other writes, but using the shared statement instead of an
    // entity adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction starts and released in the finally block, so the shared
        // statement is returned even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, once the statement is no longer in use by the
          // transaction.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<MstAdsEntity>> allFlow() {
    // ORDER BY id_ads ASC gives a stable list order; rows stored as ids 7 then 2 are emitted as
    // [2, 7].
    final String _sql = "SELECT * FROM MstAds ORDER BY id_ads ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing MstAds makes Room re-run the callable after any committed change to that table, and
    // the true flag wraps each read in a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"MstAds"}, new Callable<List<MstAdsEntity>>() {
      @Override
      public List<MstAdsEntity> call() throws Exception {
        // The read is wrapped in an explicit transaction matching the true flag above; it commits
        // only after the whole list is built.
        __db.beginTransaction();
        try {
          // Passing false and null means no cursor copy is made and no cancellation signal is
          // used.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are looked up by name once per query, not per row; a missing column throws
            // instead of reading the wrong index.
            final int _cursorIndexOfIdAds = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ads");
            final int _cursorIndexOfIdApp = CursorUtil.getColumnIndexOrThrow(_cursor, "id_app");
            final int _cursorIndexOfIdJenisAds = CursorUtil.getColumnIndexOrThrow(_cursor, "id_jenis_ads");
            final int _cursorIndexOfAdsName = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_name");
            final int _cursorIndexOfAdsAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_app_id");
            final int _cursorIndexOfAdsBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_banner_id");
            final int _cursorIndexOfAdsInterstitialId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_interstitial_id");
            final int _cursorIndexOfAdsNativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_native_id");
            final int _cursorIndexOfAdsVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_video_id");
            final int _cursorIndexOfIntervalBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_banner");
            final int _cursorIndexOfIntervalInter = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_inter");
            final int _cursorIndexOfIntervalNative = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_native");
            final int _cursorIndexOfIntervalVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_video");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // Presizing to the cursor count avoids regrowth; an empty table yields an empty list
            // rather than null.
            final List<MstAdsEntity> _result = new ArrayList<MstAdsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final MstAdsEntity _item;
              final int _tmpId_ads;
              _tmpId_ads = _cursor.getInt(_cursorIndexOfIdAds);
              final int _tmpId_app;
              _tmpId_app = _cursor.getInt(_cursorIndexOfIdApp);
              final int _tmpId_jenis_ads;
              _tmpId_jenis_ads = _cursor.getInt(_cursorIndexOfIdJenisAds);
              final String _tmpAds_name;
              _tmpAds_name = _cursor.getString(_cursorIndexOfAdsName);
              final String _tmpAds_app_id;
              _tmpAds_app_id = _cursor.getString(_cursorIndexOfAdsAppId);
              final String _tmpAds_banner_id;
              _tmpAds_banner_id = _cursor.getString(_cursorIndexOfAdsBannerId);
              final String _tmpAds_interstitial_id;
              _tmpAds_interstitial_id = _cursor.getString(_cursorIndexOfAdsInterstitialId);
              final String _tmpAds_native_id;
              _tmpAds_native_id = _cursor.getString(_cursorIndexOfAdsNativeId);
              final String _tmpAds_video_id;
              _tmpAds_video_id = _cursor.getString(_cursorIndexOfAdsVideoId);
              final String _tmpInterval_banner;
              _tmpInterval_banner = _cursor.getString(_cursorIndexOfIntervalBanner);
              final String _tmpInterval_inter;
              _tmpInterval_inter = _cursor.getString(_cursorIndexOfIntervalInter);
              final String _tmpInterval_native;
              _tmpInterval_native = _cursor.getString(_cursorIndexOfIntervalNative);
              final String _tmpInterval_video;
              _tmpInterval_video = _cursor.getString(_cursorIndexOfIntervalVideo);
              // The constructor takes only the first 13 columns; status, created_at and updated_at
              // are filled afterwards through setters, so any new column has to go to one place or
              // the other.
              _item = new MstAdsEntity(_tmpId_ads,_tmpId_app,_tmpId_jenis_ads,_tmpAds_name,_tmpAds_app_id,_tmpAds_banner_id,_tmpAds_interstitial_id,_tmpAds_native_id,_tmpAds_video_id,_tmpInterval_banner,_tmpInterval_inter,_tmpInterval_native,_tmpInterval_video);
              final int _tmpStatus;
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
              // Applied after construction so the stored value replaces whatever the constructor
              // defaulted it to.
              _item.setStatus(_tmpStatus);
              final String _tmpCreated_at;
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
              _item.setCreated_at(_tmpCreated_at);
              final String _tmpUpdated_at;
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
              _item.setUpdated_at(_tmpUpdated_at);
              _result.add(_item);
            }
            // Reached only when every row mapped successfully; a mapping exception skips it and
            // the finally blocks close the cursor and end the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The query object must outlive every re-run of this callable, so it is returned to Room's
        // pool only when the callable itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<MstAdsEntity>> allFlow(final int idJenisAds) {
    // Same mapping as allFlow(), limited to one id_jenis_ads value and still sorted by id_ads.
    final String _sql = "SELECT * FROM MstAds WHERE id_jenis_ads = ? ORDER BY id_ads ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the Flow is created, so every re-run after a table change reuses the same
    // filter; allFlow(3) always emits only rows whose id_jenis_ads is 3.
    _statement.bindLong(_argIndex, idJenisAds);
    // Passing false means no transaction is opened for this read, unlike the unfiltered allFlow.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"MstAds"}, new Callable<List<MstAdsEntity>>() {
      @Override
      public List<MstAdsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdAds = CursorUtil.getColumnIndexOrThrow(_cursor, "id_ads");
          final int _cursorIndexOfIdApp = CursorUtil.getColumnIndexOrThrow(_cursor, "id_app");
          final int _cursorIndexOfIdJenisAds = CursorUtil.getColumnIndexOrThrow(_cursor, "id_jenis_ads");
          final int _cursorIndexOfAdsName = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_name");
          final int _cursorIndexOfAdsAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_app_id");
          final int _cursorIndexOfAdsBannerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_banner_id");
          final int _cursorIndexOfAdsInterstitialId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_interstitial_id");
          final int _cursorIndexOfAdsNativeId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_native_id");
          final int _cursorIndexOfAdsVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_video_id");
          final int _cursorIndexOfIntervalBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_banner");
          final int _cursorIndexOfIntervalInter = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_inter");
          final int _cursorIndexOfIntervalNative = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_native");
          final int _cursorIndexOfIntervalVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "interval_video");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // An id_jenis_ads value with no matching rows emits an empty list, not null.
          final List<MstAdsEntity> _result = new ArrayList<MstAdsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MstAdsEntity _item;
            final int _tmpId_ads;
            _tmpId_ads = _cursor.getInt(_cursorIndexOfIdAds);
            final int _tmpId_app;
            _tmpId_app = _cursor.getInt(_cursorIndexOfIdApp);
            final int _tmpId_jenis_ads;
            _tmpId_jenis_ads = _cursor.getInt(_cursorIndexOfIdJenisAds);
            final String _tmpAds_name;
            _tmpAds_name = _cursor.getString(_cursorIndexOfAdsName);
            final String _tmpAds_app_id;
            _tmpAds_app_id = _cursor.getString(_cursorIndexOfAdsAppId);
            final String _tmpAds_banner_id;
            _tmpAds_banner_id = _cursor.getString(_cursorIndexOfAdsBannerId);
            final String _tmpAds_interstitial_id;
            _tmpAds_interstitial_id = _cursor.getString(_cursorIndexOfAdsInterstitialId);
            final String _tmpAds_native_id;
            _tmpAds_native_id = _cursor.getString(_cursorIndexOfAdsNativeId);
            final String _tmpAds_video_id;
            _tmpAds_video_id = _cursor.getString(_cursorIndexOfAdsVideoId);
            final String _tmpInterval_banner;
            _tmpInterval_banner = _cursor.getString(_cursorIndexOfIntervalBanner);
            final String _tmpInterval_inter;
            _tmpInterval_inter = _cursor.getString(_cursorIndexOfIntervalInter);
            final String _tmpInterval_native;
            _tmpInterval_native = _cursor.getString(_cursorIndexOfIntervalNative);
            final String _tmpInterval_video;
            _tmpInterval_video = _cursor.getString(_cursorIndexOfIntervalVideo);
            // Uses the same 13-argument constructor and setter split as allFlow().
            _item = new MstAdsEntity(_tmpId_ads,_tmpId_app,_tmpId_jenis_ads,_tmpAds_name,_tmpAds_app_id,_tmpAds_banner_id,_tmpAds_interstitial_id,_tmpAds_native_id,_tmpAds_video_id,_tmpInterval_banner,_tmpInterval_inter,_tmpInterval_native,_tmpInterval_video);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreated_at(_tmpCreated_at);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdated_at(_tmpUpdated_at);
            _result.add(_item);
          }
          // Returned directly because no transaction was opened here to mark successful.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as in allFlow(), keeping the bound statement alive across
        // re-queries.
        _statement.release();
      }
    });
  }
}
