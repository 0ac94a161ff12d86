package android.support.v4.app;

/**
 * Stand-in of the old support-library Fragment, which rxlifecycle-components 1.0's RxFragment extends: it is
 * the androidx Fragment under the old name, so RxFragment (and RxBaseFragment) are androidx Fragments.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
