/*
 * Only stores the RoomDatabase handed to it, since the interface declares no methods;
 * getRequiredConverters reports that no type converters are needed.
 */
package com.evterel.component.db.upDao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for EmployUp; the DAO declares no queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmployUpDao_Impl implements EmployUpDao {
  private final RoomDatabase __db;

  public EmployUpDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
