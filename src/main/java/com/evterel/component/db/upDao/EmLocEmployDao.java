/*
 * Looks up one queued location, joined with its driver, by queue time.
 */
package com.evterel.component.db.upDao;

public interface EmLocEmployDao {

    /**
     * The location queued at sysTime with its driver, or null when there is none.
     */
    EmLocEmploy queryData(long sysTime);
}
