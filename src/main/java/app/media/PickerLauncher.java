package app.media;

import com.ralvebex.aifangjin.bean.MediaBean;
import com.ralvebex.aifangjin.bean.RectSize;
import com.ralvebex.aifangjin.bean.ResourceBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import app.dialog.ResourceListDialog;

/**
 * Offers the sources of a pick (option 0 the camera, 1 the album) in a ResourceListDialog; the
 * picked media land in config.selected and config.listener is told.
 */
public class PickerLauncher {
    public final BaseActivity activity;
    public final Config config;

    public PickerLauncher(BaseActivity activity, Config config) {
        this.activity = activity;
        this.config = config;
    }

    public interface ActionListener {
        void onAction();
    }

    public static class Config {
        /** Crop the picked image to cropSize. */
        public boolean selectable;
        public RectSize cropSize;
        public int maxCount = 1;
        /** 0 images, 1 videos. */
        public int mediaType;
        public List<MediaBean> selected = new ArrayList<>();
        public ActionListener listener;
        public ArrayList<ResourceBean> options;

        public ResourceListDialog build(BaseActivity activity) {
            if (options == null) {
                options = new ArrayList<>();
                options.add(new ResourceBean().name("拍照").id(0));
                options.add(new ResourceBean().name("从手机相册选择").id(1));
            }
            ResourceListDialog.ResourceData data = new ResourceListDialog.ResourceData();
            data.items = options;
            data.listener = new PickerCallbackHolder(new PickerLauncher(activity, this));
            return new ResourceListDialog(activity, data);
        }
    }
}
