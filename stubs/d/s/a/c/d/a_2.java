// Stand-in for the face-verification SDK's error (obfuscated d.s.a.*): a() is its message.
package d.s.a.c.d;

public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
