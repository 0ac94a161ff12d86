/*
 * Plain pair of strings with public fields and no checks.
 */
package com.evterel.component.entity;

/**
 * One business's settings; subJson holds them as a JSON string.
 */
public class SubSetting {
    public String businessType;
    public String subJson;
}
