/*
 * Row object whose public fields Room fills by column name; id is the key that EmLocUp.employId
 * joins on.
 */
package com.evterel.component.db.upDao;

/**
 * The driver sent with queued locations, in table EmployUp.
 */
public class EmployUp {
    public long id;
    public String status;
    public String realName;
    public long companyId;
    public String phone;
    public String childType;
    public String serviceType;
}
