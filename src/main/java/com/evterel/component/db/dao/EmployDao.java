/*
 * Employee table operations: varargs insert, update and delete, lookup and deletion by id, and
 * full listing or clearing.
 */
package com.evterel.component.db.dao;

import java.util.List;

/**
 * Comment : 用户信息dao
 */
public interface EmployDao {

    void insertEmploy(Employ... employs);

    int updateEmploy(Employ... employs);

    void deleteEmploy(Employ... employs);

    Employ findById(long id);

    void deleteAll();

    void deleteById(long id);

    List<Employ> findAll();
}
