/*
 * Result pair that EmLocEmployDao_Impl.queryData fills from one joined row.
 */
package com.evterel.component.db.upDao;

/**
 * A queued location with its driver; employ is null when no EmployUp row matches.
 */
public class EmLocEmploy {
    public EmLocUp emLoc;
    public EmployUp employ;
}
