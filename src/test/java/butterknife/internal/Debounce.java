package butterknife.internal;

/** Tests click bound views one after another: lets the next click through even if the main looper was reset. */
public class Debounce {
    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
