package com.evterel.component.entity

import com.evterel.component.db.upDao.EmLocUp

/**
 * The answer of an upload: status "succ", "push_no_push" or "failed", the rows sent, an error text.
 */
data class MqttUpResult(val status: String, val rows: List<EmLocUp>? = null, val err: String? = null)
