package app.media;

import com.ralvebex.aifangjin.bean.MediaBean;

import java.util.ArrayList;
import java.util.List;

/** One album: its folder name and path (null for the album of all items) and its items. */
public class MediaFolder {
    public String name;
    public String path;
    public List<MediaBean> items = new ArrayList<>();
}
