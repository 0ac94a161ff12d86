/*
 * Gson-mapped configuration for pay type, employ level and withdrawal limits. payType has no
 * SerializedName, so its JSON key is the camelCase field name, unlike the snake_case keys
 * elsewhere.
 */
package com.evterel.component.db.dao;

import com.google.gson.annotations.SerializedName;

public class SystemConfig {

    public long id;

    public String payType;

    public int mid;

    @SerializedName("employ_level_type")
    public long employLevelType;

    @SerializedName("is_open_score_config")
    public boolean isOpenScoreConfig;//true开启乘客评分

    @SerializedName("withdrawals_base")
    public double tixianBase;//基础金额
    @SerializedName("withdrawals_min")
    public double tixianMin;//起提金额
    @SerializedName("withdrawals_max")
    public double tixianMax;//禁止提现金额
    @SerializedName("withdrawals_memo")
    public String tixianMemo;//提现说明
}
