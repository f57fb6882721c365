package app.core.feature.helper;

/**
 * A tab page that reloads when its tab is tapped again.
 */
public interface Refreshable {
    void refresh();
}
