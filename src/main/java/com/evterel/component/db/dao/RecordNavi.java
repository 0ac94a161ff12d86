/*
 * Per-order display and voice switches, stored as int columns of t_recordnavi by
 * RecordNaviDao_Impl.
 */
package com.evterel.component.db.dao;

import java.io.Serializable;

public class RecordNavi implements Serializable {
    public int id;
    public long orderId;

    public int exitNavi;//是否显示退出导航
    public int overview;//是否显示全览
    public int route;//是否显示路线
    public int play;//是否播放语音
    public int mute;//是否显示静音
}
