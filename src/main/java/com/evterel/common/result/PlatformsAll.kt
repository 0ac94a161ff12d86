/*
 * Extends EmResult with a count and a nullable, mutable list of Platforms entries. total is a
 * separate field, so nothing ties it to the list's size.
 */
package com.evterel.common.result

import com.evterel.component.result.EmResult

class PlatformsAll : EmResult() {
    var total: Int = 0
    var platforms: MutableList<Platforms>? = null

    class Platforms{
        var check:Boolean = false
        var company_id: Long = 0
        var employ_id: Long = 0
        var existPlatform: Boolean = false
        var showType = 0
        var company_logo: String = ""
        var company_short_name: String = ""
        var app_key: String = ""
        var examine = 1
        var city: String = ""
    }
}
