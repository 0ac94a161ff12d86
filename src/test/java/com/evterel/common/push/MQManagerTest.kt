/*
 * Drives the process-wide MQManager against a real local mosquitto broker. setUp ensures the
 * broker runs, resets MQManager and the database, and binds a Robolectric-built Paho MqttService
 * so the app's client can connect. Tests act as a driver by storing id 47 and app key key1, and
 * use separate plain Paho clients to publish, listen or take over the connection. Broadcast
 * intents recorded by Robolectric reveal MQManager's status changes and the pushed messages.
 */
package com.evterel.common.push

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.evterel.TestServers
import com.evterel.component.Config
import com.evterel.component.app.XApp
import com.evterel.component.db.AppDataBase
import com.evterel.component.db.dao.Employ
import com.evterel.component.db.upDao.EmLocUp
import com.evterel.component.entity.MqttUpResult
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.eclipse.paho.android.service.MqttService
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MQManagerTest {
    /**
     * A getter, so each use fetches the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestServers.ensureBroker()
        // MQManager and the database are process-wide: start each test unconnected and empty.
        MQManager.disConnect()
        // clearAllTables empties every table, including the queued EmployUp and EmLocUp rows used
        // by the upload tests.
        AppDataBase.getInstance().clearAllTables()
        val service = Robolectric.buildService(MqttService::class.java).create().get()
        // Robolectric does not create services on bind, so the service built above is registered,
        // and its binder is what bindService hands to the app for MqttService.
        shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, MqttService::class.java), service.onBind(Intent()))
    }

    @After
    fun tearDown() = MQManager.disConnect()

    /**
     * Polls up to 200 times, 50 ms apart, for about 10 seconds; each round first runs pending
     * main-looper work, which otherwise never runs under Robolectric while the test thread waits.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        // Asserts once more, so a timeout fails the test instead of passing silently.
        assertTrue(done())
    }

    private fun broadcasts(action: String) = shadowOf(app).broadcastIntents.filter { it.action == action }

    /**
     * -1 would mark a broadcast without the status extra; these tests expect 0 for connected and 1
     * for a lost link.
     */
    private fun statuses() = broadcasts("mqtt_notify_action").map { it.getIntExtra("mqtt_notify_status", -1) }

    /**
     * Reads a private static field of MQManager by reflection, so tests can compare the client
     * instance and reuse the client id.
     */
    private fun field(name: String) = MQManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)

    private fun storeDriver() {
        AppDataBase.getInstance().employDao().insertEmploy(Employ().apply { id = 47; phone = "13800000000" })
        // commit rather than apply, so the values are written before doConnect reads them.
        XApp.getPreferencesEditor().putLong("driverId", 47).putString("app_key", "key1").commit()
    }

    private fun connect() {
        storeDriver()
        MQManager.doConnect()
        waitFor { MQManager.getMQStatus() == MQManager.MQTT_CONNECTED }
    }

    /**
     * A fresh id per call by default, so helper clients never clash with each other or with the
     * app.
     */
    private fun client(id: String = "test-${System.nanoTime()}") = MqttClient(Config.MQTT_HOST, id, MemoryPersistence()).apply {
        // Same credentials as the app, taken from Config.
        connect(MqttConnectOptions().apply { userName = Config.MQTT_USER_NAME; password = Config.MQTT_PSW.toCharArray() })
    }

    private fun upload(): MqttUpResult {
        var result: MqttUpResult? = null
        // Unconfined runs the coroutine on the test thread until pushLocationMsg first suspends;
        // waitFor then idles the looper until the result arrives.
        CoroutineScope(Dispatchers.Unconfined).launch { result = MQManager.pushLocationMsg(47) }
        waitFor { result != null }
        return result!!
    }

    private fun queueRows() {
        val db = AppDataBase.getInstance().openHelper.writableDatabase
        // Raw SQL, so the rows exist without going through any app code that queues uploads.
        db.execSQL("INSERT INTO EmployUp (id, status, realName, companyId, phone, childType, serviceType) VALUES (?, ?, ?, ?, ?, ?, ?)",
                arrayOf<Any>(47, "online", "张三", 3, "13800000000", "full", "daijia"))
        for (row in 1..2) {
            // Two rows, sysTime 1 and 2; row 2 has latitude 32.0, locTime 1700000002000 and order
            // status 2, which are the values the uploaded message must carry.
            db.execSQL("INSERT INTO EmLocUp (sysTime, employId, latitude, longitude, speed, locationType, locTime, accuracy, appKey, orderInfo) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    arrayOf<Any>(row, 47, 30.0 + row, 104.0, 1.5, 1, 1_700_000_000_000L + row * 1000, 5.0, "key1", "[{\"orderId\":9,\"status\":$row}]"))
        }
    }

    @Test
    fun connectsOnceForTheStoredDriver() {
        MQManager.doConnect() // no driver stored: nothing happens
        assertEquals(MQManager.MQTT_NO_CONNECT, MQManager.getMQStatus())

        // From here driverId is 47, so doConnect has a driver to connect for.
        storeDriver()
        MQManager.doConnect()
        val first = field("client")
        MQManager.doConnect() // connecting
        // A second doConnect while connecting keeps the same client object, and so does one after
        // connecting, below.
        assertSame(first, field("client"))
        waitFor { MQManager.getMQStatus() == MQManager.MQTT_CONNECTED }
        MQManager.doConnect() // connected
        assertSame(first, field("client"))
        // A single status broadcast, 0, shows the connection was made only once.
        assertEquals(listOf(0), statuses())
    }

    @Test
    fun messagesOnBothTopicsReachHandPush() {
        connect()
        val other = client()
        // Published until seen, as the subscriptions go out after the connect answer.
        waitFor {
            // Not retained, so each retry is a fresh message; repeats are harmless because
            // containsAll only needs each text once.
            other.publish("/driver/key1/47", "{\"to\":\"driver\"}".toByteArray(), 1, false)
            other.publish("/driver/key1/config", "{\"to\":\"all\"}".toByteArray(), 1, false)
            broadcasts("mqtt_push_action").map { it.getStringExtra("mqtt_push_msg") }
                    .containsAll(listOf("{\"to\":\"driver\"}", "{\"to\":\"all\"}"))
        }
        other.disconnect()
    }

    @Test
    fun uploadsTheLastQueuedLocationAndDoPushResendsIt() {
        val seen = CopyOnWriteArrayList<String>()
        // The listener subscribes before the app connects, so no upload can be missed.
        val listener = client().apply { subscribe("/driver/7", 1) { _, m -> seen.add(String(m.payload)) } }
        connect()
        queueRows()

        val result = upload()
        assertEquals("succ", result.status)
        // Both queued rows come back in result.rows, in sysTime order, although only the last one
        // is sent.
        assertEquals(listOf(1L, 2L), result.rows!!.map(EmLocUp::sysTime))
        waitFor { seen.size == 1 }
        // The expected message is built from row 2 alone: positionTime 1700000002 is its locTime
        // in seconds, lat 32.0 is 30.0 + 2, and the employ fields come from the EmployUp row under
        // snake_case names.
        assertEquals(JsonParser.parseString("{\"msg\":\"gps\",\"data\":[{\"location\":{\"lat\":32.0,\"lng\":104.0,\"speed\":1.5," +
                "\"locationType\":1,\"positionTime\":1700000002,\"accuracy\":5.0,\"appKey\":\"key1\",\"orderInfo\":[{\"orderId\":9,\"status\":2}]}," +
                "\"employ\":{\"id\":47,\"status\":\"online\",\"real_name\":\"张三\",\"company_id\":3,\"phone\":\"13800000000\"," +
                "\"child_type\":\"full\",\"business\":\"daijia\"}}]}"), JsonParser.parseString(seen[0]))

        // doPush resends with no new rows queued; the second message must equal the first.
        MQManager.doPush()
        waitFor { seen.size == 2 }
        assertEquals(seen[0], seen[1])
        listener.disconnect()
    }

    @Test
    fun uploadAnswersNoPushWithoutRowsAndFailedWithoutConnection() {
        // Nothing queued and not connected gives push_no_push, so the empty-queue check is decided
        // before the connection.
        assertEquals("push_no_push", upload().status)
        queueRows()
        // With rows queued but no connection the result is failed.
        assertEquals("failed", upload().status)
    }

    @Test
    fun aDroppedLinkBroadcasts1AndReConnectConnectsAgain() {
        connect()
        // A client taking over the same id makes the broker drop the app's connection.
        val thief = client(field("clientId") as String)
        // The broker drops the older session, and MQManager's status returns to MQTT_NO_CONNECT.
        waitFor { MQManager.getMQStatus() == MQManager.MQTT_NO_CONNECT }
        // 0 from the connect, then 1 from the lost link.
        assertEquals(listOf(0, 1), statuses())
        thief.disconnect()

        MQManager.disConnect()
        // disConnect comes first, so reConnect starts from a disconnected manager.
        MQManager.reConnect()
        waitFor { MQManager.getMQStatus() == MQManager.MQTT_CONNECTED }
        // A third broadcast, 0, marks the new connection.
        assertEquals(listOf(0, 1, 0), statuses())
    }
}
