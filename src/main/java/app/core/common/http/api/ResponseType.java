package app.core.common.http.api;

import java.lang.reflect.Type;

/** The type that a response's data is parsed to. */
public class ResponseType<T> {
    private final Type type;

    public ResponseType(Class<T> type) {
        this.type = type;
    }

    public ResponseType(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
