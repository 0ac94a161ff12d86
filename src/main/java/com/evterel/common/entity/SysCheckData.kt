/*
 * Holds one system check result, a fixed type code and its normal flag.
 */
package com.evterel.common.entity

class SysCheckData {
    val type: Int
    var normal: Boolean = false

    constructor(type: Int, normal: Boolean) {
        this.type = type
        this.normal = normal
    }
}
