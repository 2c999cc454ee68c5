/*
 * Handles taps on the non-binding rows of ResourceAdapter. A row whose resource carries an intent
 * starts that intent, position 5 without an intent opens a web page, and any other row does
 * nothing.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralvebex.aifangjin.bean.ResourceBean;

import app.util.ImageLoader;

public final class PolicyClickListener implements View.OnClickListener {
    public final ResourceAdapter owner;
    public final ResourceBean resource;
    public final int position;

    @Override
    public final void onClick(View view) {
        ResourceAdapter adapter = this.owner;
        ResourceBean resource = this.resource;
        int position = this.position;
        Intent intent;
        // The resource's own intent takes precedence over the position check, even at position 5.
        if(resource.intent != null) {
            adapter.context.startActivity(resource.intent);
        } else if(position == 5) {
            // Row 5 opens the privacy policy page in a browser
            try {
                String urlString = "https://m.mob.com/about/policy";
                intent = new Intent("android.intent.action.VIEW", Uri.parse(urlString));
                adapter.context.startActivity(intent);
                return;
            } catch (Exception exception) {
                intent = ImageLoader.newIntent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse("https://m.mob.com/about/policy"), "text/html");
                intent.addCategory("android.intent.category.BROWSABLE");
                adapter.context.startActivity(intent);
            }
        }
    }

    public PolicyClickListener(ResourceAdapter owner, ResourceBean resource, int position) {
        this.owner = owner;
        this.resource = resource;
        this.position = position;
    }
}
