/*
 * Keeps one process-wide MQTT client that connects on the current employee's topics, passes every
 * incoming payload to HandlePush and publishes the newest stored location with its employee
 * record. The client, mqttStatus, topicName and lastMsg are shared by all methods. doConnect must
 * have created a client before pushLocationMsg can publish. pushLocationMsg leaves topicName and
 * lastMsg behind so doPush can resend them. Connection success and loss are broadcast as
 * "mqtt_notify_action" with status 0 or 1, and reConnect tears the client down first because
 * doConnect refuses to run while connecting or connected.
 */
package com.evterel.common.push

import android.content.Intent

import com.evterel.common.CommonApp
import com.evterel.component.ComponentApp
import com.evterel.component.Config
import com.evterel.component.app.XApp
import com.evterel.component.db.AppDataBase
import com.evterel.component.db.upDao.PushBeanUp
import com.evterel.component.entity.MqttUpResult
import com.evterel.component.utils.EmUtil
import com.evterel.component.utils.LogUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.suspendCancellableCoroutine

import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

object MQManager {

    private const val TAG = "MQManager"

    /**
     * Replaced by each doConnect that passes its guard and set to null by disConnect, after which
     * pushLocationMsg reports failure and doPush does nothing.
     */
    private var client: MqttAndroidClient? = null

    private lateinit var clientId: String

    private lateinit var pullTopic: String

    private lateinit var configTopic: String

    /**
     * Written by pushLocationMsg just before publishing and read back by doPush.
     */
    var topicName: String? = null

    const val QOS = 2

    const val RETAINED = false

    private const val MQTT_PUSH_TOPIC = "/driver"


    private lateinit var conOpt: MqttConnectOptions
    private var willMsg: ByteArray? = null

    /**
     * Holds the last location message built by pushLocationMsg; both publishers set qos on this
     * same object, so doPush leaves it at 0.
     */
    var lastMsg: MqttMessage? = null

    /**
     * Only the -1/0/1 constants below are assigned; doConnect's guard and getMQStatus read it.
     */
    var mqttStatus = MQTT_NO_CONNECT

    const val MQTT_NO_CONNECT = -1 //无连接
    const val MQTT_CONNECT_ING = 0 //连接中
    const val MQTT_CONNECTED = 1   //连接成功
    const val CONNECTION_TIMEOUT = 5
    const val KEEP_ALIVE_INTERVAL = 10

    fun doConnect() {
        // While connecting or connected the call returns without touching the client, so a fresh
        // client needs disConnect first, as reConnect does.
        if (mqttStatus == MQTT_CONNECT_ING) {
            ComponentApp.recordJournal("mqtt连接中,不重复连接")
            return
        } else if (mqttStatus == MQTT_CONNECTED) {
            ComponentApp.recordJournal("mqtt已经连接,不重复连接")
            return
        }
        val info = EmUtil.getEmployInfo()
        // Without an employee whose id is positive nothing happens and the status keeps its value.
        if (info != null && info.id > 0) {
            // Releases the old client's service bindings before the field is overwritten.
            client?.unregisterResources()
            mqttStatus = MQTT_CONNECT_ING
            val id = info.id
            val key = EmUtil.getAppKey()
            val phone = info.phone

            // With key "k" and id 42 this gives "/driver/k/42" and "/driver/k/config".
            pullTopic = "$MQTT_PUSH_TOPIC/$key/$id"
            configTopic = "$MQTT_PUSH_TOPIC/$key/config"
            // The random suffix runs from 0 to 999, giving ids like "driver-<phone>-517".
            clientId = "driver-$phone-${(Math.random() * 1000).toInt()}"
            client = MqttAndroidClient(XApp.getInstance(), Config.MQTT_HOST, clientId)

            // Used as the last-will payload, which the broker publishes on pullTopic if the link
            // drops without a clean disconnect.
            willMsg = "{\"terminal_uid\":\"${clientId}\"}".toByteArray()

            client?.setCallback(object : MqttCallbackExtended {
                override fun connectionLost(cause: Throwable) {
                    ComponentApp.recordJournal("connectionLost${cause.message},client_id:$clientId")
                    LogUtil.e(TAG, "mqtt连接异常:${cause.message},${Thread.currentThread().name}")
                    // Resetting the status lets the next doConnect pass its guard; automatic
                    // reconnect is off, so nothing reconnects unless a caller does.
                    mqttStatus = MQTT_NO_CONNECT
                    CommonApp.getInstance().sendBroadcast(Intent("mqtt_notify_action")
                            .apply {
                                putExtra("mqtt_notify_status", 1)
                            })
                }

                override fun messageArrived(topic: String, message: MqttMessage) {
                    ComponentApp.recordJournal("mqtt消息到达,topic:$topic,message:$message")
                    LogUtil.e(TAG, "mqtt消息到达,topic:$topic,message:$message")
                    // The payload bytes are decoded with the platform default charset.
                    HandlePush.getInstance().handlePush(String(message.payload))
                }

                override fun deliveryComplete(token: IMqttDeliveryToken) {
                    LogUtil.e(TAG, "token:${token.message}")
                    ComponentApp.recordJournal2("上传成功,当前线程:${Thread.currentThread().id}:${token.message}")
                }

                // Only logs; the status and subscriptions are set in connect's onSuccess.
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    LogUtil.e(TAG, "mqtt连接成功")
                    ComponentApp.recordJournal("connectComplete")
                }
            })

            conOpt = MqttConnectOptions().apply {
                // With a clean session, subscriptions are not kept by the broker, which is why
                // onSuccess subscribes on every connect.
                isCleanSession = true
                userName = Config.MQTT_USER_NAME
                password = Config.MQTT_PSW.toCharArray()
                connectionTimeout = CONNECTION_TIMEOUT
                keepAliveInterval = KEEP_ALIVE_INTERVAL
                setWill(pullTopic, willMsg, QOS, RETAINED)
                isAutomaticReconnect = false
                maxInflight=1000
            }

            ComponentApp.recordJournal("开始连接:pull_topic:$pullTopic,config_topic:$configTopic,client_id:$clientId")
            client?.connect(conOpt, null, object : IMqttActionListener {
                // Both topics are subscribed only after the connect succeeds.
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    ComponentApp.recordJournal("onSuccess,client_id:$clientId")
                    mqttStatus = MQTT_CONNECTED
                    client?.subscribe(pullTopic, QOS)
                    client?.subscribe(configTopic, QOS)
                    CommonApp.getInstance().sendBroadcast(Intent("mqtt_notify_action")
                            .apply {
                                putExtra("mqtt_notify_status", 0)
                            })
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    ComponentApp.recordJournal("client_id:$clientId,onFailure:${exception?.message}")

                    // No broadcast is sent on failure; only the status returns to MQTT_NO_CONNECT
                    // so a later doConnect can retry.
                    mqttStatus = MQTT_NO_CONNECT
                }
            })
        }
    }

    /**
     * Reads the stored upload rows and joins the last row's sysTime to its location and employee
     * records. It builds one PushData from them and publishes it as JSON at QoS 1. The call
     * resumes with "push_no_push" when there are no rows, "succ" with the full row list, or
     * "failed" with an error text.
     */
    suspend fun pushLocationMsg(employId: Long): MqttUpResult {
        return suspendCancellableCoroutine {
            try {
                val startTime=System.currentTimeMillis()
                LogUtil.e(TAG, "开始查询数据:$startTime")
                val upDaoList = AppDataBase.getInstance()?.getEmLocUpDao()?.queryData()
                LogUtil.e(TAG, "数据查询完毕,用时:${System.currentTimeMillis() - startTime}")
                LogUtil.e(TAG, "数据有:${upDaoList?.size}条,数据为:${upDaoList}")

                val upList = mutableListOf<PushBeanUp.PushData>()

                // Only the last row is sent, yet the success result carries the whole queried
                // list.
                if (!upDaoList.isNullOrEmpty()) {
                    // 取查询结果的最后一条关联定位与司机信息
                    val last = upDaoList.last()
                    val emLocEmp = AppDataBase.getInstance().getEmLocEmployDao()
                            .queryData(last.sysTime)

                    LogUtil.e(TAG, "多表查询的数据:$emLocEmp")

                    upList.add(PushBeanUp.PushData(
                            PushBeanUp.PushDataLoc().apply {
                                emLocEmp?.emLoc?.let {
                                    lat = it.latitude
                                    lng = it.longitude
                                    speed = it.speed
                                    locationType = it.locationType
                                    // Converts milliseconds to seconds, e.g. 1234567 becomes 1234.
                                    positionTime = it.locTime / 1000
                                    accuracy = it.accuracy
                                    appKey = it.appKey
                                    // orderInfo is stored as a JSON string and parsed back into a
                                    // list of orders.
                                    orderInfo = Gson().fromJson(it.orderInfo, object : TypeToken<List<PushBeanUp.PushDataOrder>>() {}.type)
                                }
                            },
                            PushBeanUp.PushEmploy().apply {
                                emLocEmp?.employ?.let {
                                    id = it.id
                                    status = it.status
                                    real_name = it.realName
                                    company_id = it.companyId
                                    phone = it.phone
                                    child_type = it.childType
                                    business = it.serviceType
                                }
                            }
                    ))
                }

                // A missing join result still adds one entry with default fields, so the list is
                // empty only when no rows were found.
                if (upList.isEmpty()) {
                    it.resume(MqttUpResult("push_no_push")) {

                    }
                } else {
                    val jsonBody: String = Gson().toJson(PushBeanUp("gps", upList))
                    // Splits uploads across 20 topics by employee id, e.g. id 47 goes to
                    // "/driver/7".
                    topicName = "$MQTT_PUSH_TOPIC/${employId % 20}"
                    ComponentApp.recordJournal("开始上传:$jsonBody")
                    // Kept so doPush can resend the same body later.
                    lastMsg = MqttMessage(jsonBody.toByteArray())

                    client?.let { thisClient ->
                        thisClient.publish(topicName, lastMsg!!.apply { qos = 1 }, null, object : IMqttActionListener {
                            override fun onSuccess(asyncActionToken: IMqttToken?) {
                                it.resume(MqttUpResult("succ", upDaoList, "上传成功:$jsonBody")) {
                                }
                            }

                            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                                it.resume(MqttUpResult("failed", err = "上传失败:${exception?.message}")) {

                                }
                            }
                        })
                    } ?: it.resume(MqttUpResult("failed", err = "上传失败:mqtt未连接")) {}
                }
            } catch (e: Exception) {
                // Exceptions from the query, JSON parsing or publish call resolve as a failed
                // result instead of propagating.
                it.resume(MqttUpResult("failed", err = "上传异常:${e.message}")) {

                }
            }
        }
    }

    /**
     * Resends lastMsg to topicName at QoS 0 with no delivery callback, doing nothing if the
     * client, message or topic is null.
     */
    @Throws(MqttException::class)
    fun doPush() {
        client?.let { thisClient ->
            lastMsg?.let { msg ->
                topicName?.let { topic ->
                    thisClient.publish(topic, msg.apply { qos = 0 })
                }
            }
        }
    }

    fun disConnect() {
        // Errors while disconnecting are swallowed, and finally always clears the client and
        // status so doConnect can run again.
        try {
            client?.disconnect()
            client?.unregisterResources()
        } catch (ignore: Exception) {
            // 断开时的异常直接忽略
        } finally {
            client = null
            mqttStatus = MQTT_NO_CONNECT
        }
    }

    fun reConnect() {
        // The order matters because doConnect returns early unless the status is MQTT_NO_CONNECT.
        disConnect()
        doConnect()
    }

    fun getMQStatus(): Int {
        return mqttStatus
    }

}
