/*
 * Extends EmResult with one token string, empty until assigned.
 */
package com.evterel.common.result

import com.evterel.component.result.EmResult

class RegisterToken: EmResult() {
    var token = ""
}
