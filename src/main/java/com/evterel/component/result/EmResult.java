/*
 * Fields are public and unset until a reply is parsed, so code starts at 0 and message at null.
 */
package com.evterel.component.result;

/**
 * Common part of every server answer: code 1 means success, any other code comes with message.
 */
public class EmResult {
    public int code;
    public String message;
}
