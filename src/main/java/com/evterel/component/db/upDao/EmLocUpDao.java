/*
 * Reads the whole upload queue of locations as one list.
 */
package com.evterel.component.db.upDao;

import java.util.List;

public interface EmLocUpDao {

    /**
     * All queued locations, oldest first, so the last one is the newest.
     */
    List<EmLocUp> queryData();
}
