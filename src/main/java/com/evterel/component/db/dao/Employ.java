/*
 * Employee profile record that Gson fills from JSON and that Android components pass to each other
 * as a Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order with matching types, because a Parcel carries no field names. Adding a field
 * therefore means inserting it at the same position in both methods. String fields start as empty
 * strings, so a freshly constructed object has no null strings, but a parcel can still carry a
 * null if a null was written.
 */
package com.evterel.component.db.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Comment 用户信息表
 */
public class Employ implements Parcelable {

    public long id;
    public String status = "";
    public String real_name = "";
    public long company_id;
    public String phone = "";
    public String child_type = "";
    public String user_name = "";
    public String password = "";
    public String name = "";
    public String sex = "";
    public String company_name = "";
    public String company_short_name = "";
    public String portrait_path = "";
    public double balance;
    public String service_type = "";
    public String bank_name = "";
    public String bank_card_no = "";
    public String cash_person_name = "";
    public double score;
    public String company_phone = "";
    public String app_key = "";
    public String device_no = "";
    public int driver_type;
    public long grade;
    public String level_name = "";
    public String qr_code = "";
    @SerializedName(value = "privilege_end_date")
    public long youxiangEnd;
    @SerializedName(value = "privilege_start_date")
    public long youxiangStart;
    @SerializedName(value = "is_privilege")
    public int isYouxiang;
    @SerializedName(value = "audit_type")
    public int auditType;
    @SerializedName(value = "reject")
    public String reject = "";
    public int privilege_type; //有值的时候为专车
    public int privilege_nums; //优享单数，已改为 司机可用余额
    public int switch_privilege; //标记司机是否能接专车

    public float non_present_balance; //非贴现后余额
    public String introducer = ""; //引荐码

    public int shop_score; //服务分
    public long lv; //服务等级id
    public String lv_name = ""; //服务等级名称
    public String lv_icon = ""; //服务等级ICON
    public int lv_no; //服务等级id
    public int exp; //经验值
    public int exp_strip; //差多少经验值再升下一级
    public int next_exp; //下一级最小值
    public String next_lv_name = ""; //下一级的名称

    public Employ() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. If one read is out of order or
     * uses the wrong type, every later field is read from the wrong bytes.
     */
    protected Employ(Parcel in) {
        id = in.readLong();
        status = in.readString();
        real_name = in.readString();
        company_id = in.readLong();
        phone = in.readString();
        child_type = in.readString();
        user_name = in.readString();
        password = in.readString();
        name = in.readString();
        sex = in.readString();
        company_name = in.readString();
        company_short_name = in.readString();
        portrait_path = in.readString();
        // balance and score are doubles and use readDouble here and writeDouble there; changing a
        // field's type requires changing both sides.
        balance = in.readDouble();
        service_type = in.readString();
        bank_name = in.readString();
        bank_card_no = in.readString();
        cash_person_name = in.readString();
        score = in.readDouble();
        company_phone = in.readString();
        app_key = in.readString();
        device_no = in.readString();
        driver_type = in.readInt();
        grade = in.readLong();
        level_name = in.readString();
        qr_code = in.readString();
        youxiangEnd = in.readLong();
        youxiangStart = in.readLong();
        isYouxiang = in.readInt();
        auditType = in.readInt();
        reject = in.readString();
        privilege_type = in.readInt();
        privilege_nums = in.readInt();
        switch_privilege = in.readInt();
        // non_present_balance is a float, so it travels as readFloat and writeFloat.
        non_present_balance = in.readFloat();
        introducer = in.readString();
        shop_score = in.readInt();
        lv = in.readLong();
        lv_name = in.readString();
        lv_icon = in.readString();
        lv_no = in.readInt();
        exp = in.readInt();
        exp_strip = in.readInt();
        next_exp = in.readInt();
        next_lv_name = in.readString();
    }

    /**
     * Android looks up the static CREATOR field by name to rebuild Employ objects from a Parcel.
     * It delegates to the Parcel constructor, and newArray only allocates an empty array of the
     * requested size.
     */
    public static final Creator<Employ> CREATOR = new Creator<Employ>() {
        @Override
        public Employ createFromParcel(Parcel in) {
            return new Employ(in);
        }

        @Override
        public Employ[] newArray(int size) {
            return new Employ[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contains no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order mirrors the Parcel constructor field for field, starting with id and
        // ending with next_lv_name.
        dest.writeLong(id);
        dest.writeString(status);
        dest.writeString(real_name);
        dest.writeLong(company_id);
        dest.writeString(phone);
        dest.writeString(child_type);
        dest.writeString(user_name);
        dest.writeString(password);
        dest.writeString(name);
        dest.writeString(sex);
        dest.writeString(company_name);
        dest.writeString(company_short_name);
        dest.writeString(portrait_path);
        dest.writeDouble(balance);
        dest.writeString(service_type);
        dest.writeString(bank_name);
        dest.writeString(bank_card_no);
        dest.writeString(cash_person_name);
        dest.writeDouble(score);
        dest.writeString(company_phone);
        dest.writeString(app_key);
        dest.writeString(device_no);
        dest.writeInt(driver_type);
        dest.writeLong(grade);
        dest.writeString(level_name);
        dest.writeString(qr_code);
        dest.writeLong(youxiangEnd);
        dest.writeLong(youxiangStart);
        dest.writeInt(isYouxiang);
        dest.writeInt(auditType);
        dest.writeString(reject);
        dest.writeInt(privilege_type);
        dest.writeInt(privilege_nums);
        dest.writeInt(switch_privilege);
        dest.writeFloat(non_present_balance);
        dest.writeString(introducer);
        dest.writeInt(shop_score);
        dest.writeLong(lv);
        dest.writeString(lv_name);
        dest.writeString(lv_icon);
        dest.writeInt(lv_no);
        dest.writeInt(exp);
        dest.writeInt(exp_strip);
        dest.writeInt(next_exp);
        dest.writeString(next_lv_name);
    }
}
