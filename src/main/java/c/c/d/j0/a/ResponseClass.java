package c.c.d.j0.a;

import app.core.common.http.api.ResponseType;

/** The type that a response's data is parsed to. */
public class ResponseClass<T> extends ResponseType<T> {
    public ResponseClass(Class<T> type) {
        super(type);
    }
}
