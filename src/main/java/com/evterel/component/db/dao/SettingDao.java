/*
 * Room queries over two separate tables, Setting and Setting2, with the same four operations on
 * each: read all, read one via LIMIT 1, delete all, and insert with REPLACE so that a clashing key
 * overwrites the stored row.
 */
package com.evterel.component.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SettingDao {

    @Query("SELECT * FROM Setting")
    List<Setting> findAll();

    @Query("SELECT * FROM Setting limit 1")
    Setting findOne();

    @Query("DELETE FROM Setting")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSetting(Setting... settings);

    @Query("SELECT * FROM Setting2")
    List<Setting2> findAll2();

    @Query("SELECT * FROM Setting2 limit 1")
    Setting2 findOne2();

    @Query("DELETE FROM Setting2")
    void deleteAll2();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSetting2(Setting2... settings);
}
