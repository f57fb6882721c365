package chatkit.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The users a group text message mentions, as the message's "atInfo" extension. */
public class AtInfo {

    public final List<Long> ids;
    public final List<String> names;

    public AtInfo(List<Long> ids, List<String> names) {
        this.ids = ids;
        this.names = names;
    }

    public Map<String, Object> build() {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("names", names);
        return map;
    }
}
