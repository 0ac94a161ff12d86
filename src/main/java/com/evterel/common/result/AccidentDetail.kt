/*
 * Extends EmResult with an optional nested OrderAccident record of ids, status codes and photo
 * strings. order_accident stays null until it is assigned, so readers must null-check it.
 */
package com.evterel.common.result

import com.evterel.component.result.EmResult

class AccidentDetail: EmResult() {
    class OrderAccident {
        var id = 0
        var order_id: Long = 0
        var accident_type = -1
        var status = 10
        var vehicle_forty_five_degrees_photo = ""
        var vehicle_damage_photo = ""
        var collision_object_photo = ""
        var other_vehicle_damage_photo = ""
        var vehicle_identify_number_photo = ""
        var vehicle_inspection_sign_photo = ""
        var accident_vehicle = ""
        var company_id: Long = 0
        var order_status = 0
    }

    var order_accident: OrderAccident? = null
}
