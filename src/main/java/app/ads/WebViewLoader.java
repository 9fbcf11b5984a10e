/*
 * Queues content to load into the target's u member, as HTML data when mode is 0 and as a URL
 * otherwise; the constructor only stores values, and run does the load.
 */
package app.ads;

import com.google.android.gms.internal.ads.s8_2;

public final class WebViewLoader implements Runnable {

    public final s8_2 target;

    public final String content;

    /** 0 loads {@link #content} as HTML data; any other value loads it as a URL. */
    public final int mode;

    public WebViewLoader(s8_2 target, String content, int mode) {
        this.mode = mode;
        this.target = target;
        this.content = content;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 picks the HTML branch; 1, -1 or any other value loads a URL.
        switch (this.mode) {
            case 0:
                s8_2 holder = this.target;
                String html = this.content;
                // The content is declared as text/html encoded in UTF-8.
                holder.u.loadData(html, "text/html", "UTF-8");
                break;
            default:
                s8_2 holder2 = this.target;
                String url = this.content;
                holder2.u.loadUrl(url);
                break;
        }
    }
}
