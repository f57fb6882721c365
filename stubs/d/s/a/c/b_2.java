// Stand-in for the face-verification SDK's entry point (obfuscated d.s.a.*). The service can't be
// had: every verification is refused; the licence in the request is kept as given and never read.
package d.s.a.c;

import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;

public class b_2 {

    private static final b_2 INSTANCE = new b_2();

    public static b_2 F0() {
        return INSTANCE;
    }

    /** Setup: refuses, the service is not available. */
    public void a(Context context, Bundle configs, d.s.a.c.c.a_2 callback) {
        callback.a(new d.s.a.c.d.a_2("人脸核身服务不可用"));
    }

    /** Starts a check after setup: reports no passed result. */
    public void a(Context context, d_2 callback) {
        callback.a(null);
    }

    public interface d_2 {
        void a(f_2 result);
    }

    /** Outcome: a() the result text, b() whether it passed. */
    public static class f_2 {
        public String a() {
            return null;
        }

        public boolean b() {
            return false;
        }
    }

    /** The verification request. */
    public static class e_2 implements Serializable {
        public final String[] fields;
        public final d.s.a.e.a_2.c_2 grade;
        public final String licence;

        public e_2(String cardAuthId, String cardId, String appId, String version, String name,
                String userId, String monitorId, d.s.a.e.a_2.c_2 grade, String licence) {
            this.fields = new String[]{cardAuthId, cardId, appId, version, name, userId, monitorId};
            this.grade = grade;
            this.licence = licence;
        }
    }
}
