package android.support.v4.app;

import android.os.Bundle;

/**
 * Stand-in of the old support-library ActivityOptionsCompat with the one member arouter-api 1.5.2 calls,
 * handing on to androidx.core.app.ActivityOptionsCompat.
 */
public class ActivityOptionsCompat {
    private final androidx.core.app.ActivityOptionsCompat options;

    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
