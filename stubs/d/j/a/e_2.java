// Stand-in for the same outside divider library's second builder (obfuscated names): like r.a_2,
// with two more switches (c(), d()) that this stand-in accepts.
package d.j.a;

import android.content.Context;

public class e_2 extends r.a_2 {

    public e_2(Context context) {
        super(context);
    }

    public e_2 c() {
        return this;
    }

    public e_2 d() {
        return this;
    }
}
