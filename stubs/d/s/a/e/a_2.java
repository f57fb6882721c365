// Stand-in for the face-verification SDK's constants (obfuscated d.s.a.*): the check level.
package d.s.a.e;

public class a_2 {
    public enum c_2 {
        GRADE
    }
}
