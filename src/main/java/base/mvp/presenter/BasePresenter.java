package base.mvp.presenter;

import sdk.core.base.mvp.view.MessageView;

/** Base of the presenters, created by BaseAppActivity with its view. */
public class BasePresenter {
    public MessageView view;

    public BasePresenter(MessageView view) {
        this.view = view;
    }

    /** The screen is destroyed. */
    public void detach() {
    }
}
