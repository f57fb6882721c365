// Stand-in for the one-key login SDK's login page action listener (type, code, text).
package d.e.a.g;

public interface a_2 {
    void a(int type, int code, String msg);
}
