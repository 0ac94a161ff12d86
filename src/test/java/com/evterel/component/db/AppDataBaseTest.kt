/*
 * Checks the Room database behind AppDataBase.getInstance(): a Parcel round trip for Employ,
 * writes and reads through every DAO, and settings parsed from server JSON with Gson. It also
 * covers how duplicate keys are overwritten or rejected and what queries return on empty tables.
 */
package com.evterel.component.db

import android.database.sqlite.SQLiteConstraintException
import android.os.Parcel
import com.evterel.component.db.dao.DymOrder
import com.evterel.component.db.dao.Employ
import com.evterel.component.db.dao.PackagePermissionConfig
import com.evterel.component.db.dao.RecordNavi
import com.evterel.component.db.dao.RecordNo
import com.evterel.component.db.dao.ServiceTime
import com.evterel.component.db.dao.Setting
import com.evterel.component.db.dao.Setting2
import com.evterel.component.db.dao.SwitchRecord
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {
    private val db get() = AppDataBase.getInstance()

    // The instance is process-wide, so rows left by earlier tests are cleared first.
    @Before
    fun clear() = db.clearAllTables()

    @Test
    fun employKeepsItsFieldsThroughAParcel() {
        val parcel = Parcel.obtain()
        Employ().apply { device_no = "d1"; driver_type = 2; grade = 3; next_lv_name = "金牌" }.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data; resetting it to 0 lets
        // createFromParcel read from the start.
        parcel.setDataPosition(0)
        val copy = Employ.CREATOR.createFromParcel(parcel)
        // Boxed values are compared, so the types matter: driver_type reads back as Int and grade
        // as Long.
        assertEquals(listOf("d1", 2, 3L, "金牌"), listOf(copy.device_no, copy.driver_type, copy.grade, copy.next_lv_name))
    }

    @Test
    fun everyDaoKeepsItsRowsInDriverDb() {
        assertTrue(db.openHelper.writableDatabase.path!!.endsWith("driver.db"))

        val employ = Employ().apply { id = 7; real_name = "张三"; phone = "13800000000"; status = null }
        db.employDao().insertEmploy(employ)
        employ.real_name = "李四"
        db.employDao().insertEmploy(employ) // logging in again replaces the row
        assertEquals("李四", db.employDao().findById(7).real_name)
        assertNull(db.employDao().findById(7).status)
        employ.phone = "13900000000"
        // updateEmploy returns the count of rows changed, here 1 for the row with id 7.
        assertEquals(1, db.employDao().updateEmploy(employ))
        assertEquals("13900000000", db.employDao().findAll().single().phone)
        db.employDao().deleteEmploy(employ)
        assertTrue(db.employDao().findAll().isEmpty())

        db.dymOrderDao().insertOrder(DymOrder().apply { orderId = 100 })
        // Only orderId is set, so the row id is whatever the database assigns; findAll reads it
        // back for the id-keyed calls.
        val order = db.dymOrderDao().findAll().single()
        // updateStatus and updateDistance are keyed by orderId and return the rows changed, while
        // findById takes the row id.
        assertEquals(1, db.dymOrderDao().updateStatus(100, 3))
        assertEquals(1, db.dymOrderDao().updateDistance(100, 2.5))
        assertEquals(3, db.dymOrderDao().findById(order.id).status)
        // A delta of 0.0 makes the double comparison exact.
        assertEquals(2.5, db.dymOrderDao().findById(order.id).distance, 0.0)
        order.status = 5
        assertEquals(1, db.dymOrderDao().updateOrder(order))
        db.dymOrderDao().deleteOrderById(order.id)
        // After the delete, findById returns null rather than throwing.
        assertNull(db.dymOrderDao().findById(order.id))

        db.getRecordDao().insertRecord(RecordNo().apply { orderId = 100; no = 1 })
        // RecordNo is looked up by orderId; the changed object is written back and read again.
        val record = db.getRecordDao().queryData(100)
        record.no = 2
        db.getRecordDao().updateRecord(record)
        assertEquals(2, db.getRecordDao().queryData(100).no)

        db.getRecordNaviDao().insertRecordNavi(RecordNavi().apply { orderId = 100; mute = 1 })
        assertEquals(1, db.getRecordNaviDao().queryData(100).mute)

        db.getEnableRecordDao().insert(SwitchRecord().apply { orderId = 100; enable = 1 })
        assertEquals(1, db.getEnableRecordDao().queryData(100).enable)
        db.getEnableRecordDao().deleteAll()
        assertNull(db.getEnableRecordDao().queryData(100))

        db.getServiceTimeDao().insertServiceTime(ServiceTime().apply { type = "gps"; locationServiceTime = 30 })
        // ServiceTime rows are looked up by their type string.
        val time = db.getServiceTimeDao().findByType("gps")
        time.locationServiceTime = 60
        db.getServiceTimeDao().upServiceTime(time)
        assertEquals(60L, db.getServiceTimeDao().findByType("gps").locationServiceTime)

        db.getPackagePermissionDao().insertConfig(PackagePermissionConfig().apply { package_permission = "a" })
        val config = db.getPackagePermissionDao().findOne()
        config.package_permission = "b"
        assertEquals(1, db.getPackagePermissionDao().updateConfig(config))
        assertEquals("b", db.getPackagePermissionDao().findOne().package_permission)

        // Queued locations are written by SQL here, since their DAOs only read.
        val sql = db.openHelper.writableDatabase
        sql.execSQL("INSERT INTO EmployUp (id, status, realName, companyId, phone, childType, serviceType) VALUES (?,?,?,?,?,?,?)",
                arrayOf<Any>(7, "1", "张三", 3, "13800000000", "x", "daijia"))
        val loc = "INSERT INTO EmLocUp (sysTime, employId, latitude, longitude, speed, locationType, locTime, accuracy, appKey, orderInfo) VALUES (?,?,?,?,?,?,?,?,?,?)"
        sql.execSQL(loc, arrayOf<Any>(2000, 7, 30.5, 104.0, 0, 1, 1999, 5, "k", "[{\"orderId\":100,\"status\":3}]"))
        sql.execSQL(loc, arrayOf<Any>(1000, 8, 1.0, 2.0, 0, 1, 999, 5, "k", "[]"))
        // Inserted as 2000 and then 1000, the rows come back as 1000 then 2000, so queryData
        // orders by sysTime ascending.
        assertEquals(listOf(1000L, 2000L), db.getEmLocUpDao().queryData().map { it.sysTime })
        // queryData(2000) pairs the location with the EmployUp row for its employId 7; the row
        // with employId 8 has no EmployUp match, so its employ is null.
        val withDriver = db.getEmLocEmployDao().queryData(2000)
        assertEquals(30.5, withDriver.emLoc.latitude, 0.0)
        assertEquals("[{\"orderId\":100,\"status\":3}]", withDriver.emLoc.orderInfo)
        assertEquals("daijia", withDriver.employ.serviceType)
        assertNull(db.getEmLocEmployDao().queryData(1000).employ)
    }

    @Test
    fun settingFromServerJsonComesBack() {
        // Field names follow the server's snake_case and Gson maps them onto Setting, so
        // parttime_employ_content lands in parttimeEmployContent and employ_money_1 in payMoney1.
        val json = """{"id":5,"is_parttime_employ":true,"parttime_employ_content":"兼职须知",
            "fulltime_employ_content":"全职须知","high_compensate_price":null,"employ_money_1":12.5}"""
        db.settingDao().insertSetting(Gson().fromJson(json, Setting::class.java))
        val setting = db.settingDao().findOne()
        assertEquals("兼职须知", setting.parttimeEmployContent)
        assertEquals("全职须知", setting.fulltimeEmployContent)
        assertTrue(setting.isParttimeEmploy)
        // A JSON null stays null through the database round trip.
        assertNull(setting.highCompensatePrice)
        assertEquals(12.5, setting.payMoney1, 0.0)
        db.settingDao().deleteAll()
        assertNull(db.settingDao().findOne())

        // Setting2 is parsed from the same JSON and kept apart through its own DAO methods.
        db.settingDao().insertSetting2(Gson().fromJson(json, Setting2::class.java))
        assertEquals(12.5, db.settingDao().findAll2().single().payMoney1, 0.0)
        db.settingDao().deleteAll2()
        assertNull(db.settingDao().findOne2())
    }

    @Test
    fun replaceOverwritesWhileAbortRejectsTheWholeBatch() {
        db.settingDao().insertSetting(Setting().apply { mid = 1; parttimeEmployContent = "old" })
        // A second Setting with the same mid replaces the first, so findAll still has one row.
        db.settingDao().insertSetting(Setting().apply { mid = 1; parttimeEmployContent = "new" })
        assertEquals("new", db.settingDao().findAll().single().parttimeEmployContent)

        db.getRecordDao().insertRecord(RecordNo().apply { mId = 1; orderId = 1 })
        try {
            // The batch holds a new key 2 and the taken key 1. The constraint error on key 1
            // discards the whole call, so the row for orderId 2 is not kept either.
            db.getRecordDao().insertRecord(RecordNo().apply { mId = 2; orderId = 2 }, RecordNo().apply { mId = 1; orderId = 3 })
            throw AssertionError("duplicate key accepted")
        } catch (expected: SQLiteConstraintException) {
        }
        assertNull(db.getRecordDao().queryData(2))

        db.dymOrderDao().insertOrder(DymOrder().apply { id = 9 })
        try {
            // DymOrder inserts also reject a repeated id 9 instead of replacing the row.
            db.dymOrderDao().insertOrder(DymOrder().apply { id = 9 })
            throw AssertionError("duplicate key accepted")
        } catch (expected: SQLiteConstraintException) {
        }
    }

    @Test
    fun emptyTablesGiveNullOrEmpty() {
        // Single-row queries answer null on empty tables, and the list query answers an empty
        // list.
        assertNull(db.settingDao().findOne())
        assertNull(db.getPackagePermissionDao().findOne())
        assertNull(db.employDao().findById(1))
        assertNull(db.dymOrderDao().findById(1))
        assertNull(db.getRecordDao().queryData(1))
        assertNull(db.getEmLocEmployDao().queryData(1))
        assertTrue(db.getEmLocUpDao().queryData().isEmpty())
    }
}
