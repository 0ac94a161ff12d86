package com.evterel.component.db.dao;

/**
 * The instance comes from AppDataBase.systemConfigDao(); nothing reads through it yet.
 */
public interface SystemConfigDao {
}
