/*
 * Room interface for ServiceTime rows in t_service_time. It offers a lookup by type string, an
 * upsert through REPLACE on insert, and an update matched by the entity key.
 */
package com.evterel.component.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

@Dao
public interface ServiceTimeDao {

    @Query("SELECT * FROM t_service_time where type=:type")
    ServiceTime findByType(String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertServiceTime(ServiceTime... serviceTimes);

    @Update
    void upServiceTime(ServiceTime serviceTime);

}
