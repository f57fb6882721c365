package app.core.main.photo;

import java.util.List;

/** Told the selected photos after they changed. */
public interface ChangeListener {
    void onChanged(List<String> items);
}
