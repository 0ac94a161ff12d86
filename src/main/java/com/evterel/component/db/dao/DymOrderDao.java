/*
 * Operations on order records: varargs insert, update and delete, lookup and deletion by id,
 * status and distance updates by order id, and full listing or clearing.
 */
package com.evterel.component.db.dao;

import java.util.List;

public interface DymOrderDao {

    void insertOrder(DymOrder... orders);

    int updateOrder(DymOrder... orders);

    void deleteOrder(DymOrder... orders);

    void deleteOrderById(long id);

    int updateStatus(long orderId,int status);

    int updateDistance(long orderId,double distance);

    DymOrder findById(long id);

    void deleteAll();

    List<DymOrder> findAll();

}
