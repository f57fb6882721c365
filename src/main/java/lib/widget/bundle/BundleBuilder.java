package lib.widget.bundle;

import android.os.Bundle;

/** Bundles for the router. */
public class BundleBuilder {

    /** A user's page: the uid under "uid". */
    public static Bundle forUid(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        return bundle;
    }
}
