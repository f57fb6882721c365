package d.i.a.e;

import android.os.Bundle;

/** The extras of the profile route (/me/info). */
public class a_2 {

    public static Bundle a(long uid) {
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        return bundle;
    }
}
