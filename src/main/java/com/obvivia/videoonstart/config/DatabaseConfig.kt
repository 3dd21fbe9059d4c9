/*
 * Defines the app's Room database of seven entity tables and hands out one shared instance of it.
 * getInstance builds the database lazily under a lock on first use. buildDatabase finds the
 * platform database folder, makes sure it exists through setFolderDatabase, and then opens the
 * file there by absolute path. Other code reaches the tables through the DAO accessors on that
 * shared instance. The builder drops and recreates the tables when the stored schema version does
 * not match.
 */
package com.obvivia.videoonstart.config

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.obvivia.videoonstart.helper.Constant
import com.obvivia.videoonstart.models.entity.MstAdsEntity
import com.obvivia.videoonstart.models.entity.MstAdsEntityDao
import com.obvivia.videoonstart.models.entity.MstAppEntity
import com.obvivia.videoonstart.models.entity.MstAppEntityDao
import com.obvivia.videoonstart.models.entity.MstAppPromoEntity
import com.obvivia.videoonstart.models.entity.MstAppPromoEntityDao
import com.obvivia.videoonstart.models.entity.MstContentEntity
import com.obvivia.videoonstart.models.entity.MstContentEntityDao
import com.obvivia.videoonstart.models.entity.MstGodevEntity
import com.obvivia.videoonstart.models.entity.MstGodevEntityDao
import com.obvivia.videoonstart.models.entity.MstMenuEntity
import com.obvivia.videoonstart.models.entity.MstMenuEntityDao
import com.obvivia.videoonstart.models.entity.UserEntity
import com.obvivia.videoonstart.models.entity.UserEntityDao
import java.io.File

/**
 * Room creates one table for each listed entity. When the file opens, version 2 is checked against
 * the version saved in it, and exportSchema false stops the schema JSON from being written at
 * build time.
 */
@Database(
    entities = [
        UserEntity::class,
        MstAppEntity::class,
        MstGodevEntity::class,
        MstAppPromoEntity::class,
        MstAdsEntity::class,
        MstMenuEntity::class,
        MstContentEntity::class
    ],
    version = 2, exportSchema = false
)
abstract class DatabaseConfig : RoomDatabase()
{
    /**
     * Room's generated subclass implements each accessor, returning a DAO whose queries run
     * against this database.
     */
    abstract fun userDao() : UserEntityDao
    abstract fun MstAppDao() : MstAppEntityDao
    abstract fun MstGodevDao() : MstGodevEntityDao
    abstract fun MstAppPromoDao() : MstAppPromoEntityDao
    abstract fun MstAdsDao() : MstAdsEntityDao
    abstract fun MstMenuDao() : MstMenuEntityDao
    abstract fun MstContentDao() : MstContentEntityDao

    companion object {

        @Volatile
        private var INSTANCE: DatabaseConfig? = null

        /**
         * This is double-checked locking: a non-null cached instance is returned without locking.
         * Otherwise the caller takes the class lock and checks again, so a thread that waited
         * behind another reuses the database just built instead of opening a second one. Once the
         * instance is set, the same object is returned whatever context later callers pass.
         */
        fun getInstance(context: Context): DatabaseConfig =
            INSTANCE ?: synchronized(DatabaseConfig::class) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        /**
         * Opens the database file by absolute path rather than by bare name, creating its folder
         * first if it is absent.
         */
        @SuppressLint("SdCardPath")
        private fun buildDatabase(applicationContext: Context) : DatabaseConfig
        {
            // getDatabasePath returns the full path of the file and parent drops the file name, so
            // for …/databases/DB.db pathDB becomes …/databases/ with the slash added for
            // concatenation.
            val pathDB = applicationContext.getDatabasePath(Constant.DATABASE_NAME).parent + "/"
            Log.d("Proses_buildDatabase", pathDB)

            setFolderDatabase(pathDB)
            return  Room.databaseBuilder(
                applicationContext.applicationContext,
                DatabaseConfig::class.java,
                pathDB+Constant.DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
        }

        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `user` (" +
                        "`id_user` TEXT, " +
                        "`nama_user` TEXT, " +
                        "`id_level` TEXT, " +
                        "`nama_level` TEXT, " +
                        "PRIMARY KEY(`id_user`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `MstApp` (" +
                        "`id_app` INTEGER NOT NULL, " +
                        "`id_godev` INTEGER, " +
                        "`id_category` INTEGER, " +
                        "`id_setelan_ads` INTEGER" +
                        "`app_name` TEXT, " +
                        "`app_sub_name` TEXT, " +
                        "`app_package_name` TEXT, " +
                        "`fcm_server_key` TEXT" +
                        "`app_api_key` TEXT, " +
                        "`id_jenis_ads` INTEGER, " +
                        "`privacy_police` TEXT, " +
                        "`create_by` TEXT, " +
                        "PRIMARY KEY(`id_app`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `MstGodev` (" +
                        "`id_godev` INTEGER NOT NULL, " +
                        "`godev_name` TEXT, " +
                        "`godev_email` TEXT, " +
                        "`godev_web` TEXT" +
                        "`godev_privacy` TEXT, " +
                        "`godev_icon` TEXT, " +
                        "`godev_background` TEXT, " +
                        "`godev_alamat` TEXT" +
                        "`godev_tlpn` TEXT, " +
                        "`godev_desc` TEXT, " +
                        "PRIMARY KEY(`id_godev`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `MstAppPromo` (" +
                        "`id_app` INTEGER NOT NULL, " +
                        "`app_name` TEXT, " +
                        "`app_package_name` TEXT, " +
                        "`file_img_app` TEXT, " +
                        "PRIMARY KEY(`id_app`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `MstAds` (" +
                        "`id_ads` INTEGER NOT NULL, " +
                        "`id_app` INTEGER, " +
                        "`id_jenis_ads` INTEGER, " +
                        "`ads_name` TEXT, " +
                        "`ads_app_id` TEXT" +
                        "`ads_banner_id` TEXT, " +
                        "`ads_interstitial_id` TEXT, " +
                        "`ads_native_id` TEXT, " +
                        "`ads_video_id` TEXT" +
                        "`interval_banner` TEXT, " +
                        "`interval_inter` TEXT, " +
                        "`interval_native` TEXT, " +
                        "`interval_video` TEXT, " +
                        "PRIMARY KEY(`id_ads`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `MstMenu` (" +
                        "`id_menu` INTEGER NOT NULL, " +
                        "`menu_name` TEXT, " +
                        "`menu_img` TEXT, " +
                        "PRIMARY KEY(`id_menu`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `MstContent` (" +
                        "`id_content` INTEGER NOT NULL, " +
                        "`id_type_content` INTEGER, " +
                        "`judul_content` TEXT, " +
                        "`sub_judul_content` TEXT" +
                        "`url_content` TEXT, " +
                        "`desc_content` TEXT, " +
                        "`img_content` TEXT, " +
                        "`create_on` TEXT" +
                        "`id_menu` INTEGER, " +
                        "`menu_name` TEXT, " +
                        "`menu_img` TEXT" +
                        "`id_app` INTEGER, " +
                        "`id_godev` INTEGER, " +
                        "`id_category` INTEGER, " +
                        "`id_setelean_ads` INTEGER" +
                        "`id_jenis_ads` INTEGER, " +
                        "`app_name` TEXT, " +
                        "PRIMARY KEY(`id_content`))")
            }
        }

        /**
         * Returns true when the directory already exists or mkdirs created it together with any
         * missing parents, and false when creation failed; the outcome is also printed to standard
         * output. A null path makes the File constructor throw.
         */
        private fun setFolderDatabase(path: String?): Boolean {
            val f = File(path)
            var success = true
            if (!f.exists()) {
                success = f.mkdirs()
            }
            if (success) {
                println("Sukses buat folder database!")
            } else {
                println("Tidak bisa membuat folder !")
            }
            return success
        }
    }
}
