package app.media;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/** WeChat share scene: a chat or the moments circle. */
public enum ShareScene {
    chat(SendMessageToWX.Req.WXSceneSession), circle(SendMessageToWX.Req.WXSceneTimeline);

    public final int scene;

    ShareScene(int scene) {
        this.scene = scene;
    }
}
