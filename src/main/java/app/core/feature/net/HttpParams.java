package app.core.feature.net;

import app.core.main.api.RequestParams;

/**
 * A request's parameters (the same builder as RequestParams).
 */
public class HttpParams {
    public static class Builder extends RequestParams.Builder {
    }

    public static class ParamsBuilder extends RequestParams.Builder {
    }
}
