/*
 * Gson-ready message body: a msg text plus a list of entries, each pairing one location and its
 * orders with one driver.
 */
package com.evterel.component.db.upDao;

import java.util.List;

/**
 * The JSON body MQManager publishes for queued locations.
 */
public class PushBeanUp {
    public String msg;
    public List<PushData> data;

    public PushBeanUp(String msg, List<PushData> data) {
        this.msg = msg;
        this.data = data;
    }

    public static class PushData {
        public PushDataLoc location;
        public PushEmploy employ;

        public PushData(PushDataLoc location, PushEmploy employ) {
            this.location = location;
            this.employ = employ;
        }
    }

    public static class PushDataLoc {
        public double lat;
        public double lng;
        public float speed;
        public int locationType;
        public long positionTime;
        public float accuracy;
        public String appKey;
        public List<PushDataOrder> orderInfo;
    }

    /**
     * Gson writes field names as JSON keys unless told otherwise, so snake_case names such as
     * real_name and company_id are the keys sent, and renaming one changes the payload.
     */
    public static class PushEmploy {
        public long id;
        public String status;
        public String real_name;
        public long company_id;
        public String phone;
        public String child_type;
        public String business;
    }

    public static class PushDataOrder {
        public long orderId;
        public int status;
    }
}
