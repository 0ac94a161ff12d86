package com.evterel.component.db.upDao;

/**
 * The instance comes from AppDataBase.getEmployUpDao(); nothing reads through it yet.
 */
public interface EmployUpDao {
}
