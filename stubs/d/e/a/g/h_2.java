// Stand-in for the one-key login SDK's result callback (code, text).
package d.e.a.g;

public interface h_2 {
    void a(int code, String result);
}
