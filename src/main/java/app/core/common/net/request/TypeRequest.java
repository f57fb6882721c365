package app.core.common.net.request;

import app.core.common.http.api.ResponseType;

/** The type a response's data is parsed to. */
public class TypeRequest<T> extends ResponseType<T> {
    public TypeRequest(Class<T> type) {
        super(type);
    }
}
