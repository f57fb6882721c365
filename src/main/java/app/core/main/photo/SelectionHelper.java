package app.core.main.photo;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The selected photos in their order. A selection is valid while it holds at least one photo;
 * reset clears it.
 */
public class SelectionHelper {
    private final List<String> items = new ArrayList<>();

    public SelectionHelper(FragmentActivity activity, ChangeListener listener) {
    }

    public void addAll(List<String> urls) {
        items.addAll(urls);
    }

    public void remove(String url) {
        items.remove(url);
    }

    public void swap(int i, int j) {
        Collections.swap(items, i, j);
    }

    public boolean isValid() {
        return !items.isEmpty();
    }

    public List<String> getItems() {
        return new ArrayList<>(items);
    }

    public void reset() {
        items.clear();
    }
}
