/*
 * The reply to getSmsCode. count is 0 until the parsed reply sets it.
 */
package com.evterel.common.result

import com.evterel.component.result.EmResult

/**
 * Adds the seconds to wait before a new code can be asked for.
 */
class SmsCode : EmResult() {
    var count: Int = 0
}
