/*
 * Holds one set of server-side switches and amounts, filled by Gson from snake_case JSON keys and
 * read back from the Setting table by SettingDao. Gson matches the SerializedName text, while Room
 * maps SELECT * columns by field name. Renaming a field therefore keeps the JSON key but changes
 * the column it maps to. Being Serializable, an instance can be written whole with Java
 * serialization.
 */
package com.evterel.component.db.dao;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Setting implements Serializable {
    /**
     * mid and id carry no SerializedName, so Gson reads them from keys spelled exactly mid and id.
     */
    public int mid;
    @SerializedName("is_cancel")
    public int canCancelOrder;//是否能取消订单
    public long id;

    @SerializedName("is_online_pay")
    public int isOnlinePay;
    @SerializedName("is_fast_take")
    public boolean isFastTake;
    @SerializedName("is_online")
    public int isOnline;
    @SerializedName("back_time")
    public int backTime;//可以返回的时间 单位分钟
    @SerializedName("allow_employ_phone")
    public int canCallDriver;//允许电话司机
    @SerializedName("employ_change_order")
    public int employChangeOrder;//司机换单
    @SerializedName("employ_factor")
    public int doubleCheck;//是否二次确认
    @SerializedName("employ_rank_num")
    public int employRankNum;//指派司机最多接单数量
    @SerializedName("is_paid")
    public int isPaid;//是否推送带小费的订单

    @SerializedName("close_book_time")
    public long closeBookTime;

    @SerializedName("is_close_book")
    public boolean isCloseBook;
    @SerializedName("is_back")
    public boolean isBack;
    @SerializedName("is_fulltime_employ")
    public boolean isFulltimeEmploy;
    @SerializedName("is_scan")
    public int isScan;

    @SerializedName("check_devices")
    public boolean checkDevices;

    @SerializedName("is_work_car")
    public int isWorkCar;

    @SerializedName("work_car_change_order")
    public int workCarChangeOrder;

    @SerializedName("is_parttime_employ")
    public boolean isParttimeEmploy;

    @SerializedName("parttime_employ_content")
    public String parttimeEmployContent;

    @SerializedName("fulltime_employ_content")
    public String fulltimeEmployContent;

    @SerializedName("is_expenses")
    public int isExpenses;

    @SerializedName("is_photo")
    public boolean isPhoto;

    @SerializedName("is_employ_pad_price")
    public int isEmployPadPrice;

    @SerializedName("is_add_price")
    public int isAddPrice;

    @SerializedName("is_employ_surcharge_price")
    public int isEmploySurchargePrice;

    @SerializedName("is_allow_high_compensate")
    public boolean highCompensatePriceBoolean;

    /**
     * This is a boxed Double, so it stays null when the key is missing or is JSON null; unboxing
     * it without a check throws NullPointerException.
     */
    @SerializedName("high_compensate_price")
    public Double highCompensatePrice;

    @SerializedName("is_group_leader")
    public boolean isGroupLeader;

    @SerializedName("emploies_km")
    public double emploiesKm;

    @SerializedName("employ_money_1")
    public double payMoney1;

    @SerializedName("employ_money_2")
    public double payMoney2;

    @SerializedName("employ_money_3")
    public double payMoney3;
}
