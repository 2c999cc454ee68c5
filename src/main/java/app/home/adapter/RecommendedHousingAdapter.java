/*
 * Lists recommended housing entries with cover, name, region name and price, plus per-row delete
 * and edit buttons whose visibility follows editMode. Each HousingHolder wires three taps. The row
 * opens PropertiesDetailActivity with the entry id. Delete asks for confirmation through a
 * ConfirmDialog whose choice goes to a GoodPropertiesSelectListener holding the row position. Edit
 * opens SendActivity with the id. Delete and edit only act when listener is set, and both reach
 * the host activity by casting that listener to HousingCallback.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.ui.homepage.activity.HousingCallback;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;
import com.ralvebex.aifangjin.ui.send.SendActivity;

import app.base.BaseActivity;
import app.dialog.ConfirmDialog;
import app.homepage.listener.GoodPropertiesSelectListener;
import app.util.ImageLoader;

import java.util.List;

public class RecommendedHousingAdapter extends RecyclerView.Adapter {
    public List<RecommendedHousingBean> housingList;
    /**
     * 0 shows the delete and edit buttons on every row and any other value hides them. As an int
     * field it starts at 0, so the buttons show until it is changed, and rows already bound keep
     * their state until rebound.
     */
    public int editMode;
    public Context context;
    /**
     * Null leaves the delete and edit buttons inert; a non-null value must be a HousingCallback.
     */
    public HousingActionListener listener;

    public RecommendedHousingAdapter(Context context, List<RecommendedHousingBean> list) {
        this.context = context;
        this.housingList = list;
    }

    @Override
    public int getItemCount() {
        return housingList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HousingHolder housing = (HousingHolder) holder;
        ImageLoader.loadImage(context, R.dimen.image_corner_radius,
                housing.coverView, housingList.get(position).CoverUrl,
                context.getResources().getDimensionPixelOffset(R.dimen.cover_image_size));

        // Region is dereferenced unchecked, so an entry with a null Region throws; the price is
        // shown as the plain String.valueOf of the number.
        housing.titleView.setText(housingList.get(position).Name);
        housing.regionView.setText(housingList.get(position).Region.Name);
        housing.priceView.setText(String.valueOf(housingList.get(position).Price));
        // Both branches set both buttons because recycled holders keep the visibility from their
        // last bind; with only one branch a reused row could show the wrong buttons.
        if (editMode == 0) {
            housing.deleteButton.setVisibility(View.VISIBLE);
            housing.editButton.setVisibility(View.VISIBLE);
        } else {
            housing.deleteButton.setVisibility(View.GONE);
            housing.editButton.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_good_properties, parent, false);
        return new HousingHolder(itemView);
    }

    public class HousingHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView coverView;
        public TextView titleView;
        public TextView priceView;
        public TextView regionView;
        public LinearLayout itemLayout;
        public TextView deleteButton;
        public TextView editButton;

        public HousingHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover_img);
            titleView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_price);
            regionView = itemView.findViewById(R.id.tv_address);
            itemLayout = itemView.findViewById(R.id.ll_properties);
            deleteButton = itemView.findViewById(R.id.tv_delete);
            editButton = itemView.findViewById(R.id.tv_edit);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    context.startActivity(new Intent(context, PropertiesDetailActivity.class)
                            .putExtra("id", getAdapter().housingList.get(getAdapterPosition()).Id));
                }
            });
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HousingActionListener listener = getAdapter().listener;
                    if (listener != null) {
                        // The position is read at tap time; NO_POSITION (-1) means the holder is
                        // detached or pending layout, and nothing further happens.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        // The listener must be a HousingCallback, or this cast throws.
                        HousingCallback handler = (HousingCallback) listener;
                        ConfirmDialog.ConfirmDialogBuilder dialog = new ConfirmDialog.ConfirmDialogBuilder();
                        dialog.message = "确认删除此房源，删除后此房源相关的营销线索不会被删除";
                        // GoodPropertiesSelectListener receives the handler and the position
                        // captured above, the only row information handed to the dialog.
                        dialog.choiceListener = new GoodPropertiesSelectListener(handler, position);
                        BaseActivity activity = handler.activity;
                        // The dialog is built on the activity field of the handler's BaseActivity,
                        // not on this adapter's context.
                        dialog.build(activity.activity).show();
                    }
                }
            });
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HousingActionListener listener = getAdapter().listener;
                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        HousingCallback handler = (HousingCallback) listener;
                        // The entry comes from the activity's goodsList, not from this adapter's
                        // list. The two lists must keep the same order for the index to match.
                        RecommendedHousingBean bean = handler.activity.goodsList.get(position);
                        // The bean id goes under the extra "Id" with a capital I, unlike the "id"
                        // extra of the row tap.
                        handler.activity.startActivity(new Intent(handler.activity, SendActivity.class)
                                .putExtra("Id", bean.Id));
                    }
                }
            });
        }

        RecommendedHousingAdapter getAdapter() {
            return RecommendedHousingAdapter.this;
        }
    }

    /**
     * Has no methods; the tap handlers cast it to HousingCallback to reach the activity.
     */
    public interface HousingActionListener {
    }
}
