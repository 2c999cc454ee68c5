/*
 * Full-width bottom sheet that lists link entries: the constructor inflates the layout, makes the
 * window transparent and anchors it to the bottom, then fills a vertical RecyclerView with a
 * CustomerVisitAdapter over config.links. The close button is the only click the dialog handles,
 * and config.cancelable decides whether a tap outside the sheet dismisses it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.CustomerVisitAdapter;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.LInksBean;

import java.util.List;

public class LinksDialog extends Dialog implements View.OnClickListener {
    public LinksDialogConfig config;
    public Context context;
    public RecyclerView linksView;
    public ImageView closeButton;
    public CustomerVisitAdapter linksAdapter;

    /**
     * config must be non-null, because cancelable and links are read during construction.
     */
    public LinksDialog(Context context, LinksDialogConfig config) {
        super(context, R.style.CustomDialogStyle);
        setContentView(R.layout.links_layout);
        this.config = config;
        this.context = context;

        // getWindow() can be null; in that case the window styling is skipped and the rest of the
        // setup still runs.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(params);
        }
        linksView = findViewById(R.id.linksView);
        closeButton = findViewById(R.id.closeButton);

        closeButton.setOnClickListener(this);
        setCanceledOnTouchOutside(config.cancelable);

        linksView.setLayoutManager(new LinearLayoutManager(context));
        linksAdapter = new CustomerVisitAdapter(context, config.links);
        linksView.setAdapter(linksAdapter);


    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.closeButton:
                dismiss();
                break;
        }
    }


    /**
     * Plain holder of construction options; links goes straight to the adapter.
     */
    public static class LinksDialogConfig {
        public boolean cancelable;
        public List<LInksBean> links;
    }
}
