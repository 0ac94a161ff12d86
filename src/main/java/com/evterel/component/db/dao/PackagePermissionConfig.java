/*
 * Holds one stored row as a plain value object: an int mid and a package_permission string, each
 * read and written only through its getter and setter.
 */
package com.evterel.component.db.dao;

/**
 * 套餐亮灯配置, in table t_packagepermissionconfig.
 */
public class PackagePermissionConfig {
    private int mid;
    private String package_permission;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getPackage_permission() {
        return package_permission;
    }

    public void setPackage_permission(String package_permission) {
        this.package_permission = package_permission;
    }
}
