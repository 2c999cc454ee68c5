/*
 * Starts the intent stored on a ResourceGridAdapter resource when its cell is tapped; if the
 * resource has no intent, the tap does nothing.
 */
package app.adapter;

import android.view.View;

import com.ralvebex.aifangjin.bean.ResourceBean;

public final class ResourceIntentListener implements View.OnClickListener {
    public final ResourceGridAdapter owner;
    public final ResourceBean resource;

    @Override
    public final void onClick(View view) {
        if(this.resource.intent != null) {
            this.owner.context.startActivity(this.resource.intent);
        }
    }

    public ResourceIntentListener(ResourceGridAdapter owner, ResourceBean resource) {
        this.owner = owner;
        this.resource = resource;
    }
}
