package core.view.banner;

/** A tap on the banner page at index. */
public interface OnBannerClickListener {
    void onBannerClick(int index);
}
