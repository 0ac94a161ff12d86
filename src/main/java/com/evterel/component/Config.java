/*
 * Holds the server and MQTT broker settings as public static fields. They are not final, so code
 * may reassign them at runtime, and every later reader sees the new value.
 */
package com.evterel.component;

/**
 * Server addresses. HOST is the API stand-in (stubs/api) and MQTT_* the mosquitto broker
 * (stubs/mqtt), both on this machine's loopback.
 */
public class Config {
    public static String HOST = "http://127.0.0.1:18080/";

    public static String APP_KEY = "";

    public static String MQTT_HOST = "tcp://127.0.0.1:18830";

    public static String MQTT_USER_NAME = "driver";

    public static String MQTT_PSW = "driver";
}
