// Stand-in for the one-key login SDK's login result callback (code, text).
package d.e.a.g;

public interface g_2 {
    void a(int code, String result);
}
