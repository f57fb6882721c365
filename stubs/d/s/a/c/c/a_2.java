// Stand-in for the face-verification SDK's setup callback (obfuscated d.s.a.*).
package d.s.a.c.c;

public interface a_2 {
    void a();

    void a(d.s.a.c.d.a_2 error);
}
