/*
 * Holds the package permission configuration row: insert, update, and fetch of a single row.
 */
package com.evterel.component.db.dao;

/**
 * 套餐亮灯控制
 */
public interface PackagePermissionDao {

    void insertConfig(PackagePermissionConfig... packagePermissionConfigs);

    int updateConfig(PackagePermissionConfig... packagePermissionConfigs);

    PackagePermissionConfig findOne();
}
