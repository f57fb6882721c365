package cn.lannenia.base.view.banner;

/** A click on a banner page. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
