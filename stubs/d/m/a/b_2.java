// Stand-in for the ImmersionBar status-bar library's bar-hiding choice (obfuscated name; no
// registry serves the library): which system bars a screen hides.
package d.m.a;

public enum b_2 {
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR
}
