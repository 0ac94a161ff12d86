/*
 * Extends EmResult with one is_audit flag, false by default.
 */
package com.evterel.common.result

import com.evterel.component.result.EmResult

class Audit : EmResult() {
    var is_audit: Boolean = false
}
