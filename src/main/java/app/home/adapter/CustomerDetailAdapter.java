/*
 * Builds the customer list for one accessed item. Position 0 is a header that summarises the item
 * and its owner, and each later position shows one CustomerBean with a nested list of visits. The
 * header is filled from headDetail, which the caller assigns. Its sort icon writes the new order
 * into AccessRecordsActivity through sortListener and asks the activity to reload. Customer rows
 * map position p to customers.get(p - 1) and push that customer's visits into a VisitAdapter owned
 * by the row.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.AccessRecordsBean;
import com.ralvebex.aifangjin.bean.AccessRecordsHeadDetailBean;
import com.ralvebex.aifangjin.bean.ActivitiesDetailBean;
import com.ralvebex.aifangjin.bean.CustomerBean;
import com.ralvebex.aifangjin.bean.InformationBean;
import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.bean.ServiceBean;
import com.ralvebex.aifangjin.bean.VisitBean;
import com.ralvebex.aifangjin.ui.homepage.activity.AccessRecordsActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.AccessRecordsActivity.AccessRecordsSortListener;
import com.ralvebex.aifangjin.ui.homepage.activity.AccessRecordsDetailActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.ActivitiesDetailActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;
import com.ralvebex.aifangjin.ui.mine.business.IndustryDetailActivity;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;

import java.util.List;

import app.util.CommonUtils;
import app.util.ImageLoader;

public class CustomerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<CustomerBean> customers;
    /**
     * Header data. It stays null until the caller assigns it, and while it is null the header row
     * is created but left unfilled.
     */
    public AccessRecordsHeadDetailBean headDetail;
    /**
     * Every CustomerItemHolder constructor overwrites this field, so it refers to the nested list
     * of whichever row was created last.
     */
    public RecyclerView visitRecycler;
    /**
     * A value of 1 shows the ascending icon in the header, and any other value shows the
     * descending one. The sort tap copies the activity's order into this field.
     */
    public int sortOrder = 1;
    /**
     * Set by the caller. These values are only forwarded as extras from a row's detail button.
     */
    public int myContentId, myType, myProfileId;

    public CustomerDetailAdapter(Context context, List<CustomerBean> customers) {
        this.context = context;
        this.customers = customers;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so an empty customer list still yields a single row: the
        // header.
        return customers.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both the view type and the holder class are checked, so a mismatched holder is skipped
        // rather than cast.
        if (getItemViewType(position) == 0 && holder instanceof DetailHeadHolder) {
            DetailHeadHolder headHolder = (DetailHeadHolder) holder;
            Gson jsonHelper = new Gson();

            // Summary and Profile are read without null checks, so once headDetail is set, both
            // must be present.
            if (headDetail != null) {
                AccessRecordsBean records = headDetail.Summary;
                Object content = records.Content;
                // As in the record list, Type picks the bean class and the untyped Content is
                // converted by a Gson round trip. House records parse as RecommendedHousingBean
                // here.
                switch (records.Type) {
                    case 0:
                        headHolder.typeLabel.setText("房源");
                        RecommendedHousingBean recommendedHousingBean = null;
                        if (content != null) {
                            recommendedHousingBean = jsonHelper.fromJson(jsonHelper.toJson(content), RecommendedHousingBean.class);
                        }

                        if (recommendedHousingBean != null) {
                            // The loader receives the img_size_2 resource id and the pixel value
                            // of img_size_3 as separate arguments.
                            int padding = context.getResources().getDimensionPixelOffset(R.dimen.img_size_3);
                            ImageLoader.loadImage(context, R.dimen.img_size_2, headHolder.cover,
                                    recommendedHousingBean.CoverUrl, padding);
                            headHolder.title.setText(recommendedHousingBean.Name);
                            headHolder.title.setVisibility(View.VISIBLE);
                        } else {
                            headHolder.title.setVisibility(View.GONE);
                        }
                        // The click listener is attached only when the bean parsed. The Id is
                        // copied into a local variable so the anonymous listener can capture it.
                        if (recommendedHousingBean != null) {
                            int id = recommendedHousingBean.Id;
                            headHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context.startActivity(new Intent(context, PropertiesDetailActivity.class).putExtra("id", id));
                                }
                            });
                        }
                        break;
                    case 1:
                        headHolder.typeLabel.setText("活动");
                        ActivitiesDetailBean activitiesDetailBean = null;
                        if (content != null) {
                            activitiesDetailBean = jsonHelper.fromJson(jsonHelper.toJson(content), ActivitiesDetailBean.class);
                        }

                        if (activitiesDetailBean != null) {
                            int padding = context.getResources().getDimensionPixelOffset(R.dimen.img_size_3);
                            ImageLoader.loadImage(context, R.dimen.img_size_2, headHolder.cover,
                                    activitiesDetailBean.CoverUrl, padding);
                            headHolder.title.setText(activitiesDetailBean.Name);
                            headHolder.title.setVisibility(View.VISIBLE);
                        } else {
                            headHolder.title.setVisibility(View.GONE);
                        }
                        if (activitiesDetailBean != null) {
                            int activityId = activitiesDetailBean.Id;
                            headHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context.startActivity(new Intent(context, ActivitiesDetailActivity.class).putExtra("id", activityId));
                                }
                            });
                        }
                        break;
                    case 2:
                        headHolder.typeLabel.setText("资讯");
                        InformationBean informationBean = null;
                        if (content != null) {
                            informationBean = jsonHelper.fromJson(jsonHelper.toJson(content), InformationBean.class);
                        }

                        if (informationBean != null) {
                            int padding = context.getResources().getDimensionPixelOffset(R.dimen.img_size_3);
                            ImageLoader.loadImage(context, R.dimen.img_size_2, headHolder.cover,
                                    informationBean.CoverUrl, padding);
                            headHolder.title.setText(informationBean.Name);
                            headHolder.title.setVisibility(View.VISIBLE);
                        } else {
                            headHolder.title.setVisibility(View.GONE);
                        }
                        // The house and activity screens receive the id under "id", while the
                        // information and service screens receive it under "Id". The key's case
                        // must match what each target reads.
                        if (informationBean != null) {
                            int informationId = informationBean.Id;
                            headHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context.startActivity(new Intent(context, IndustryDetailActivity.class).putExtra("Id", informationId));
                                }
                            });
                        }
                        break;
                    case 3:
                        headHolder.typeLabel.setText("服务");
                        ServiceBean serviceBean = null;
                        if (content != null) {
                            serviceBean = jsonHelper.fromJson(jsonHelper.toJson(content), ServiceBean.class);
                        }

                        if (serviceBean != null) {
                            int padding = context.getResources().getDimensionPixelOffset(R.dimen.img_size_3);
                            ImageLoader.loadImage(context, R.dimen.img_size_2, headHolder.cover,
                                    serviceBean.ImageUrl, padding);
                            headHolder.title.setText(serviceBean.Name);
                            headHolder.title.setVisibility(View.VISIBLE);
                        } else {
                            headHolder.title.setVisibility(View.GONE);
                        }
                        if (serviceBean != null) {
                            int serviceId = serviceBean.Id;
                            headHolder.detailLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    context.startActivity(new Intent(context, ServiceDetailActivity.class).putExtra("Id", serviceId));
                                }
                            });
                        }
                        break;
                }
                // These fields come from Summary and Profile whatever the Type is, including Types
                // outside 0 to 3 that match no case.
                headHolder.visitCount.setText(String.valueOf(headDetail.Summary.VisitCount));
                headHolder.accessTime.setText(CommonUtils.formatTime(headDetail.Summary.AccessTime));
                int size = context.getResources().getDimensionPixelOffset(R.dimen.img_size_1);
                ImageLoader.loadImage(context, R.dimen.img_size_1, headHolder.avatar,
                        headDetail.Profile.Avatar, size);
                headHolder.nickname.setText(headDetail.Profile.Name);

                // The icon is chosen again on every header bind, which is why the sort tap calls
                // notifyItemChanged(0) after changing sortOrder.
                if (sortOrder == 1) headHolder.sortIcon.setImageResource(R.drawable.ic_sort_ascending_black);
                else headHolder.sortIcon.setImageResource(R.drawable.ic_sort_descending_black);
            }
        }
        // Customer rows are offset by one for the header, so position 3 reads customers.get(2).
        if (getItemViewType(position) == 1 && holder instanceof CustomerItemHolder) {
            CustomerItemHolder itemHolder = (CustomerItemHolder) holder;
            int padding = context.getResources().getDimensionPixelOffset(R.dimen.img_size_1);
            ImageLoader.loadImage(context, R.dimen.img_size_1, itemHolder.avatar,
                    customers.get(position - 1).AvatarUrl, padding);
            itemHolder.nickname.setText(customers.get(position - 1).Nickname);
            itemHolder.visitCount.setText(String.valueOf(customers.get(position - 1).VisitCount));
            VisitAdapter visitAdapter = itemHolder.visitAdapter;
            List<VisitBean> visits = customers.get(position - 1).Visit;
            // The row's VisitAdapter keeps its own list, which is cleared and refilled rather than
            // replaced. Without the clear, a recycled holder would keep the previous customer's
            // visits. A null Visit list makes addAll throw.
            visitAdapter.visits.clear();
            visitAdapter.visits.addAll(visits);
            visitAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the header and any other type is a customer row, matching the split in
        // getItemViewType.
        if (viewType == 0) {
            View headView = LayoutInflater.from(context).inflate(R.layout.inflate_customer_detail_2, parent, false);
            return new DetailHeadHolder(headView);
        }

        View itemView = LayoutInflater.from(context).inflate(R.layout.inflate_customer_detail_3, parent, false);
        return new CustomerItemHolder(itemView);
    }

    public class DetailHeadHolder extends RecyclerView.ViewHolder {

        public TextView typeLabel, title, visitCount, accessTime, nickname;
        public SimpleDraweeView cover, avatar;
        public LinearLayout detailLayout;
        public ImageView sortIcon;

        public DetailHeadHolder(View headView) {
            super(headView);
            cover = headView.findViewById(R.id.cover);
            avatar = headView.findViewById(R.id.profile_avatar);
            typeLabel = headView.findViewById(R.id.type_label);
            title = headView.findViewById(cn.smssdk.gui.R.id.tv_title);
            visitCount = headView.findViewById(R.id.visit_count);
            accessTime = headView.findViewById(R.id.accessTime);
            nickname = headView.findViewById(cn.smssdk.gui.R.id.tv_nickname);
            TextView createdTime = headView.findViewById(R.id.created_time);
            sortIcon = headView.findViewById(R.id.sort_icon);
            detailLayout = headView.findViewById(R.id.detail_layout);

            // sortListener must be an AccessRecordsSortListener. A tap flips the activity's
            // sortOrder between 1 and 0 and copies it into the activity's adapter. It then redraws
            // only the header and calls loadRecords.
            sortIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sortListener is read at tap time, so a listener assigned after the holder
                    // was built still takes effect. While it is null, the tap does nothing.
                    SortToggleListener listener = sortListener;
                    if (listener != null) {
                        AccessRecordsSortListener recordsSortListener = (AccessRecordsSortListener) listener;
                        AccessRecordsActivity activity = recordsSortListener.activity;
                        // flip between ascending (1) and descending (0)
                        if (activity.sortOrder == 1) {
                            activity.sortOrder = 0;
                        } else {
                            activity.sortOrder = 1;
                        }
                        // This is the activity's adapter, which need not be the
                        // adapter this holder belongs to.
                        CustomerDetailAdapter adapter = activity.adapter;
                        adapter.sortOrder = activity.sortOrder;
                        adapter.notifyItemChanged(0);
                        activity.loadRecords();
                    }
                }
            });
        }
    }

    public class CustomerItemHolder extends RecyclerView.ViewHolder {
        public TextView nickname, visitCount;
        public SimpleDraweeView avatar;
        public VisitAdapter visitAdapter;
        public TextView detailButton;

        public CustomerItemHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(cn.smssdk.gui.R.id.tv_name);
            detailButton = itemView.findViewById(R.id.detail_button);
            visitCount = itemView.findViewById(R.id.visit_count);
            // Each customer row gets its own nested RecyclerView and VisitAdapter. They are
            // created once per holder and reused whenever the holder is rebound.
            visitRecycler = itemView.findViewById(R.id.recycler_view);
            visitRecycler.setLayoutManager(new LinearLayoutManager(context));
            visitAdapter = new VisitAdapter(context);
            visitRecycler.setAdapter(visitAdapter);
            // Not focusable, so the nested list does not take focus from the outer list.
            visitRecycler.setFocusable(false);

            detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is checked before the minus-one offset. Customer rows only sit
                    // at positions 1 and above, so getAdapterPosition() - 1 is at least 0 here.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(context, AccessRecordsDetailActivity.class);
                    // The whole CustomerBean is sent as an extra, which requires it to be
                    // Serializable or Parcelable for putExtra to accept it.
                    intent.putExtra("Customer", customers.get(getAdapterPosition() - 1));
                    intent.putExtra("ProfileId", customers.get(getAdapterPosition() - 1).ProfileId);
                    intent.putExtra("myContentId", myContentId);
                    intent.putExtra("myType", myType);
                    intent.putExtra("myProfileId", myProfileId);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        return 1;
    }

    /**
     * Stays null unless the caller assigns it. The header's sort tap casts it to
     * AccessRecordsSortListener.
     */
    public SortToggleListener sortListener;

    /**
     * Declares no methods. It only types the object stored in sortListener, which the header casts
     * to its concrete class.
     */
    public interface SortToggleListener {
    }
}
