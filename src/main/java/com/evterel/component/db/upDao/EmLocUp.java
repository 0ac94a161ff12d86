/*
 * Row object with public fields that Room converters fill by column name, so renaming a field
 * means changing the column read in both DAO implementations.
 */
package com.evterel.component.db.upDao;

/**
 * A location queued for upload, in table EmLocUp, keyed by the time it was queued. employId
 * points at the driver row in EmployUp; orderInfo is the JSON list of the driver's orders.
 */
public class EmLocUp {
    public long sysTime;
    public long employId;
    public double latitude;
    public double longitude;
    public float speed;
    public int locationType;
    public long locTime;
    public float accuracy;
    public String appKey;
    public String orderInfo;
}
