/*
 * Plain holder for one row: an int id, a long locationServiceTime and a String type. The fields
 * are exposed only through getters and setters with no checks, so any value, including a null
 * type, is accepted.
 */
package com.evterel.component.db.dao;

/**
 * The location service time of one type, in table t_service_time.
 */
public class ServiceTime {
    private int id;
    private long locationServiceTime;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getLocationServiceTime() {
        return locationServiceTime;
    }

    public void setLocationServiceTime(long locationServiceTime) {
        this.locationServiceTime = locationServiceTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
