/*
 * Carries the signed-in driver as an Employ, which is null when the reply holds none.
 */
package com.evterel.common.result

import com.evterel.component.db.dao.Employ
import com.evterel.component.result.EmResult

/**
 * Answer of unionLogin: the driver signed in.
 */
class LoginResult : EmResult() {
    var employ: Employ? = null
}
