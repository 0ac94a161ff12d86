/*
 * Extends EmResult with one login_code string, empty until assigned.
 */
package com.evterel.common.result

import com.evterel.component.result.EmResult

class SmsCheck : EmResult() {
    var login_code = ""
}
