package cn.lannenia.maybe.view.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's web view for H5 pages shown in dialogs.
 */
class RoseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
