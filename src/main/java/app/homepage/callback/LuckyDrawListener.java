/*
 * Single callback that receives a LuckyDrawBean through showLuckyDraw.
 */
package app.homepage.callback;

import com.ralvebex.aifangjin.bean.LuckyDrawBean;

public interface LuckyDrawListener {
    public void showLuckyDraw(LuckyDrawBean data);
}
