package core.kit.common.network.api;

import app.core.common.http.api.ResponseType;

/** The type that a response's data is parsed to. */
public class ResultType<T> extends ResponseType<T> {
    public ResultType(Class<T> type) {
        super(type);
    }
}
