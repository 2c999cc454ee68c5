/*
 * Fills a RecyclerView with an optional header row followed by customer rows, and whether
 * accessRecord is null decides the layout. When it is set, getItemCount adds one row,
 * getItemViewType makes position 0 type 0, and onCreateViewHolder picks the header layout for that
 * type. onBindViewHolder and the info-icon listener then subtract one from the position to index
 * customers. The header converts accessRecord.Content through Gson into a housing, activity,
 * information or service bean chosen by Type, and pairs it with the separate customer bean. The
 * adapter never calls a notify method, so after changing accessRecord, customer or customers the
 * caller must notify the RecyclerView itself.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.smssdk.gui.R;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.ralvebex.aifangjin.bean.AccessRecordsBean;
import com.ralvebex.aifangjin.bean.ActivitiesDetailBean;
import com.ralvebex.aifangjin.bean.CustomerBean;
import com.ralvebex.aifangjin.bean.InformationBean;
import com.ralvebex.aifangjin.bean.RecommendedHousingBean;
import com.ralvebex.aifangjin.bean.ServiceBean;
import com.ralvebex.aifangjin.ui.homepage.activity.ActivitiesDetailActivity;
import com.ralvebex.aifangjin.ui.homepage.activity.PropertiesDetailActivity;
import com.ralvebex.aifangjin.ui.mine.business.IndustryDetailActivity;
import com.ralvebex.aifangjin.ui.service.ServiceDetailActivity;

import app.dialog.LinksDialog;

import app.util.ImageLoader;

import app.util.CommonUtils;

import java.util.List;

/**
 * Shows an optional access-record row at position 0, then one row per customer. The caller sets
 * accessRecord and customer directly. The header row reads both, so customer has to be set
 * whenever accessRecord is.
 */
public class AccessRecordsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by the constructor. It inflates every row and is the context used to start the
     * detail activities and to build LinksDialog.
     */
    public Context context;
    /**
     * Null means no header row. It is read at bind time and again at click time, so setting or
     * clearing it shifts every customer row by one and needs a full refresh from the caller.
     */
    public AccessRecordsBean accessRecord;
    /**
     * Read only by the header row. Customer rows take their data from customers, never from this
     * field.
     */
    public CustomerBean customer;
    /**
     * Held by reference as passed in; this class does not copy it. Each element needs a non-null
     * LInks list, because the customer rows and the info dialog read its size and items without a
     * null check.
     */
    public List<CustomerBean> customers;

    /**
     * Leaves accessRecord and customer null, so the list starts with customer rows only until the
     * caller sets a record.
     */
    public AccessRecordsDetailAdapter(Context context, List<CustomerBean> customers) {
        this.context = context;
        this.customers = customers;
    }

    // One extra row at the top for the access record, when there is one
    @Override
    public int getItemCount() {
        // For example, 4 customers give 5 rows with a record and 4 rows without one.
        return accessRecord == null ? customers.size() : customers.size() + 1;
    }

    /**
     * Binds by view type: type 0 is the access-record header and type 1 is a customer row. Both
     * the type and the holder class are checked, so a holder of the other kind is left unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0 && holder instanceof AccessRecordViewHolder) {
            AccessRecordViewHolder _holder = (AccessRecordViewHolder) holder;
            // Content comes as a generic object; it is converted to the typed bean through JSON
            Gson jsonHelper = new Gson();
            // Local alias of the field for this bind. Type and Content are each read from it once.
            AccessRecordsBean item = accessRecord;
            //房源(0)活动(1)服务(3)资讯(2)
            Object contentObj = item.Content;
            // Declared final and assigned in exactly one branch, so each anonymous click listener
            // can capture the id of the content it was bound with.
            final int id;
            // Type selects the bean class, the label and the target activity. There is no default
            // branch, so any other value leaves the label, cover, title and click listener as the
            // holder last had them.
            switch (item.Type) {
                case 0:
                    _holder.typeLabel.setText("房源");
                    RecommendedHousingBean housing = null;
                    if (contentObj != null) {
                        // Gson serializes whatever object Content holds and reads the JSON back as
                        // the typed bean. The same round trip is used in every branch, and a null
                        // Content skips it and leaves the bean null.
                        String json = jsonHelper.toJson(contentObj);
                        housing = jsonHelper.fromJson(json, RecommendedHousingBean.class);
                    }
                    // With no bean only the title is hidden. The cover view is not reloaded or
                    // cleared here, so it keeps what it showed before.
                    if (housing != null) {
                        ImageLoader.loadImage(context, R.dimen.image_corner_radius, _holder.coverImage, housing.CoverUrl, context.getResources().getDimensionPixelOffset(R.dimen.cover_image_size));
                        _holder.titleView.setText(housing.Name);
                        _holder.titleView.setVisibility(View.VISIBLE);
                    } else {
                        _holder.titleView.setVisibility(View.GONE);
                    }
                    // Missing content gives id 0, and a tap still starts the detail screen with 0.
                    id = housing != null ? housing.Id : 0;
                    // A new listener replaces the previous one on every bind, so a tap always uses
                    // the id from the most recent bind of this holder.
                    _holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Housing detail takes the id under the key "id", while the other
                            // three targets use "Id". Each key must match what its activity reads.
                            context.startActivity(new Intent(context, PropertiesDetailActivity.class)
                                    .putExtra("id", id));
                        }
                    });
                    break;
                case 1:
                    // Activity content follows the housing steps, with ActivitiesDetailBean and
                    // ActivitiesDetailActivity.
                    _holder.typeLabel.setText("活动");
                    ActivitiesDetailBean activitiesDetailBean = null;
                    if (contentObj != null) {
                        String json = jsonHelper.toJson(contentObj);
                        activitiesDetailBean = jsonHelper.fromJson(json, ActivitiesDetailBean.class);
                    }
                    if (activitiesDetailBean!=null){
                        ImageLoader.loadImage(context, R.dimen.image_corner_radius, _holder.coverImage, activitiesDetailBean.CoverUrl, context.getResources().getDimensionPixelOffset(R.dimen.cover_image_size));
                        _holder.titleView.setText(activitiesDetailBean.Name);
                        _holder.titleView.setVisibility(View.VISIBLE);
                    } else {
                        _holder.titleView.setVisibility(View.GONE);
                    }
                    id = activitiesDetailBean != null ? activitiesDetailBean.Id : 0;
                    _holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, ActivitiesDetailActivity.class)
                                    .putExtra("id", id));
                        }
                    });
                    break;
                case 2:
                    // Information content reads InformationBean and opens IndustryDetailActivity.
                    _holder.typeLabel.setText("资讯");
                    InformationBean informationBean = null;
                    if (contentObj != null) {
                        String json = jsonHelper.toJson(contentObj);
                        informationBean = jsonHelper.fromJson(json, InformationBean.class);
                    }
                    if (informationBean != null){
                        ImageLoader.loadImage(context, R.dimen.image_corner_radius, _holder.coverImage, informationBean.CoverUrl, context.getResources().getDimensionPixelOffset(R.dimen.cover_image_size));
                        _holder.titleView.setText(informationBean.Name);
                        _holder.titleView.setVisibility(View.VISIBLE);
                    } else {
                        _holder.titleView.setVisibility(View.GONE);
                    }
                    id = informationBean != null ? informationBean.Id : 0;
                    _holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, IndustryDetailActivity.class)
                                    .putExtra("Id", id));
                        }
                    });
                    break;
                case 3:
                    // Service content takes its cover from ImageUrl, where the other three beans
                    // use CoverUrl.
                    _holder.typeLabel.setText("服务");
                    ServiceBean serviceBean = null;
                    if (contentObj != null) {
                        String json = jsonHelper.toJson(contentObj);
                        serviceBean = jsonHelper.fromJson(json, ServiceBean.class);
                    }
                    if (serviceBean != null) {
                        ImageLoader.loadImage(context, R.dimen.image_corner_radius, _holder.coverImage, serviceBean.ImageUrl, context.getResources().getDimensionPixelOffset(R.dimen.cover_image_size));
                        _holder.titleView.setText(serviceBean.Name);
                        _holder.titleView.setVisibility(View.VISIBLE);
                    } else {
                        _holder.titleView.setVisibility(View.GONE);
                    }
                    id = serviceBean != null ? serviceBean.Id : 0;
                    _holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            context.startActivity(new Intent(context, ServiceDetailActivity.class)
                                    .putExtra("Id", id));
                        }
                    });
                    break;
            }
            // The counters, avatar and profile below come from customer, not from the access
            // record.
            _holder.visitCountView.setText(String.valueOf(customer.VisitCount));
            // AccessTime goes through CommonUtils.formatTime before it is shown.
            _holder.accessTimeView.setText(CommonUtils.formatTime(customer.AccessTime));
            // Here the second argument is R.dimen.avatar_size, where the cover images pass
            // R.dimen.image_corner_radius. The last argument is the avatar size in pixels in both
            // cases.
            ImageLoader.loadImage(context, R.dimen.avatar_size, _holder.avatarImage, customer.AvatarUrl, context.getResources().getDimensionPixelOffset(R.dimen.avatar_size));
            // Sex 1 and 2 each select an icon; any other value hides it.
            if (customer.Sex == 1) {
                _holder.sexIcon.setImageResource(R.mipmap.sex_male);
                _holder.sexIcon.setVisibility(View.VISIBLE);
            } else if (customer.Sex == 2) {
                _holder.sexIcon.setImageResource(R.mipmap.sex_female);
                _holder.sexIcon.setVisibility(View.VISIBLE);
            } else {
                _holder.sexIcon.setVisibility(View.GONE);
            }
            _holder.nicknameView.setText(customer.Nickname);
            // Province and city must both be non-empty. For example, a Province with an empty City
            // hides the whole location line rather than showing the province alone.
            if (customer.Detail != null && !TextUtils.isEmpty(customer.Detail.Province)
                    && !TextUtils.isEmpty(customer.Detail.City)) {
                _holder.locationView.setText(customer.Detail.Province + " " + customer.Detail.City);
                _holder.locationView.setVisibility(View.VISIBLE);
            } else {
                _holder.locationView.setVisibility(View.GONE);
            }
            // Without a trust rate the score shows 0.
            if (customer.CustomerTrustRate != null) {
                // The score is shown as its plain string value, with no formatting.
                _holder.trustScoreView.setText(String.valueOf(customer.CustomerTrustRate.Score));
            } else {
                _holder.trustScoreView.setText(String.valueOf(0));
            }
            // The sign of DiffLastWeek picks the colour and arrow icon, and only the magnitude is
            // shown. For example, 5 shows "5", -3 shows "3" with the other icon, and 0 shows "0"
            // with no icon.
            int diff = customer.DiffLastWeek;
            // Zero counts as an increase for colouring, so it gets color_diff_up even though its
            // arrow is hidden.
            if (diff >= 0) {
                _holder.diffView.setText(String.valueOf(diff));
                ImageLoader.setTextColor(context, R.color.color_diff_up, _holder.diffView);
                // Reads the field again rather than diff; both hold the same value at this point.
                if (customer.DiffLastWeek == 0) {
                    _holder.diffIcon.setVisibility(View.GONE);
                } else {
                    _holder.diffIcon.setImageResource(R.mipmap.diff_up_icon);
                    _holder.diffIcon.setVisibility(View.VISIBLE);
                }
            } else {
                _holder.diffView.setText(String.valueOf(Math.abs(diff)));
                // Decreases use color_main and always show the down arrow.
                ImageLoader.setTextColor(context, R.color.color_main, _holder.diffView);
                _holder.diffIcon.setImageResource(R.mipmap.diff_down_icon);
                _holder.diffIcon.setVisibility(View.VISIBLE);
            }
        }
        // Customer rows sit one below their list index when row 0 is the access record, so
        // position 3 then binds customers.get(2).
        if (getItemViewType(position) == 1 && holder instanceof LinkedCustomersViewHolder) {
            LinkedCustomersViewHolder _holder = (LinkedCustomersViewHolder) holder;
            int p = accessRecord == null ? position : position - 1;
            // At most three linked customers are drawn, in link order. The fourth layout is
            // toggled together with the third.
            if (customers.get(p).LInks.size() == 1) {
                // Every branch sets all four layouts, because a recycled holder may still show
                // slots left from a customer with a different number of links.
                _holder.firstLinkLayout.setVisibility(View.VISIBLE);
                _holder.secondLinkLayout.setVisibility(View.GONE);
                _holder.thirdLinkLayout.setVisibility(View.GONE);
                _holder.fourthLinkLayout.setVisibility(View.GONE);
                // Each link that is drawn must have a non-null Parent and Parent.Customer, since
                // the chain is read directly.
                ImageLoader.loadImage(context, R.dimen.avatar_size, _holder.firstAvatar, customers.get(p).LInks.get(0).Parent.Customer.AvatarUrl, context.getResources().getDimensionPixelOffset(R.dimen.avatar_size));
                _holder.firstNickname.setText(customers.get(p).LInks.get(0).Parent.Customer.Nickname);
            } else if (customers.get(p).LInks.size() == 2) {
                _holder.firstLinkLayout.setVisibility(View.VISIBLE);
                _holder.secondLinkLayout.setVisibility(View.VISIBLE);
                _holder.thirdLinkLayout.setVisibility(View.GONE);
                _holder.fourthLinkLayout.setVisibility(View.GONE);
                ImageLoader.loadImage(context, R.dimen.avatar_size, _holder.firstAvatar, customers.get(p).LInks.get(0).Parent.Customer.AvatarUrl, context.getResources().getDimensionPixelOffset(R.dimen.avatar_size));
                _holder.firstNickname.setText(customers.get(p).LInks.get(0).Parent.Customer.Nickname);
                ImageLoader.loadImage(context, R.dimen.avatar_size, _holder.secondAvatar, customers.get(p).LInks.get(1).Parent.Customer.AvatarUrl, context.getResources().getDimensionPixelOffset(R.dimen.avatar_size));
                _holder.secondNickname.setText(customers.get(p).LInks.get(1).Parent.Customer.Nickname);
            } else if (customers.get(p).LInks.size() >= 3) {
                _holder.firstLinkLayout.setVisibility(View.VISIBLE);
                _holder.secondLinkLayout.setVisibility(View.VISIBLE);
                _holder.thirdLinkLayout.setVisibility(View.VISIBLE);
                _holder.fourthLinkLayout.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(context, R.dimen.avatar_size, _holder.firstAvatar, customers.get(p).LInks.get(0).Parent.Customer.AvatarUrl, context.getResources().getDimensionPixelOffset(R.dimen.avatar_size));
                _holder.firstNickname.setText(customers.get(p).LInks.get(0).Parent.Customer.Nickname);
                ImageLoader.loadImage(context, R.dimen.avatar_size, _holder.secondAvatar, customers.get(p).LInks.get(1).Parent.Customer.AvatarUrl, context.getResources().getDimensionPixelOffset(R.dimen.avatar_size));
                _holder.secondNickname.setText(customers.get(p).LInks.get(1).Parent.Customer.Nickname);
                ImageLoader.loadImage(context, R.dimen.avatar_size, _holder.thirdAvatar, customers.get(p).LInks.get(2).Parent.Customer.AvatarUrl, context.getResources().getDimensionPixelOffset(R.dimen.avatar_size));
                _holder.thirdNickname.setText(customers.get(p).LInks.get(2).Parent.Customer.Nickname);
            } else {
                // No links hide every slot. The info icon is never hidden, so it stays tappable
                // even then.
                _holder.firstLinkLayout.setVisibility(View.GONE);
                _holder.secondLinkLayout.setVisibility(View.GONE);
                _holder.thirdLinkLayout.setVisibility(View.GONE);
                _holder.fourthLinkLayout.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than parent.getContext(), so the rows are
        // created with the context given to the constructor.
        LayoutInflater inflater = LayoutInflater.from(context);
        // View type 0 gets the access-record layout and every other type gets the linked-customers
        // layout. attachToRoot is false because RecyclerView adds the view itself.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_access_record_header, parent, false);
            return new AccessRecordViewHolder(view);
        }
        View view = inflater.inflate(R.layout.item_access_record_links, parent, false);
        return new LinkedCustomersViewHolder(view);
    }

    /**
     * For example, with a record positions 0, 1 and 2 give types 0, 1 and 1. Without one they give
     * 1, 1 and 1.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0 only when there is an access record, so the first row is bound
        // as the header only then.
        return accessRecord != null && position == 0 ? 0 : 1;
    }

    /**
     * Holds the header row's views, looked up once here so binding does no view searches.
     */
    public class AccessRecordViewHolder extends RecyclerView.ViewHolder {

        /**
         * The header's views. All are looked up in the constructor and filled in the type-0 branch
         * of onBindViewHolder.
         */
        public SimpleDraweeView coverImage;
        public TextView typeLabel, titleView;
        public TextView visitCountView, accessTimeView;
        public SimpleDraweeView avatarImage;
        public ImageView sexIcon;
        public TextView nicknameView, locationView, trustScoreView;
        public TextView diffView;
        public ImageView diffIcon;
        /**
         * Receives a new click listener on each bind, pointing at the detail screen for the bound
         * content.
         */
        public LinearLayout detailLayout;

        public AccessRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover);
            typeLabel = itemView.findViewById(R.id.tv_type);
            titleView = itemView.findViewById(R.id.tv_title);
            visitCountView = itemView.findViewById(R.id.tv_visit_count);
            accessTimeView = itemView.findViewById(R.id.tv_access_time);
            avatarImage = itemView.findViewById(R.id.iv_avatar);
            sexIcon = itemView.findViewById(R.id.iv_sex);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
            locationView = itemView.findViewById(R.id.tv_location);
            trustScoreView = itemView.findViewById(R.id.tv_trust_score);
            LinearLayout moreLayout = itemView.findViewById(R.id.ll_more);
            diffView = itemView.findViewById(R.id.tv_diff);
            diffIcon = itemView.findViewById(R.id.iv_diff_icon);
            detailLayout = itemView.findViewById(R.id.ll_detail);
        }
    }

    /**
     * Holds a customer row: up to three linked customers plus an info icon that opens the full
     * link list.
     */
    public class LinkedCustomersViewHolder extends RecyclerView.ViewHolder {

        /**
         * The fourth layout has no avatar or nickname fields. Binding only switches its
         * visibility, together with the third.
         */
        public LinearLayout firstLinkLayout, secondLinkLayout, thirdLinkLayout, fourthLinkLayout;
        /**
         * Gets one listener in the constructor for the holder's whole life. That listener works
         * out its customer at click time.
         */
        public ImageView infoIcon;
        public SimpleDraweeView firstAvatar, secondAvatar, thirdAvatar;
        public TextView firstNickname, secondNickname, thirdNickname;

        public LinkedCustomersViewHolder(@NonNull View itemView) {
            super(itemView);
            LinearLayout linkLayout = itemView.findViewById(R.id.ll_link);
            firstLinkLayout = itemView.findViewById(R.id.ll_link_first);
            secondLinkLayout = itemView.findViewById(R.id.ll_link_second);
            LinearLayout linkMoreLayout = itemView.findViewById(R.id.ll_link_more);
            thirdLinkLayout = itemView.findViewById(R.id.ll_link_third);
            fourthLinkLayout = itemView.findViewById(R.id.ll_link_fourth);
            infoIcon = itemView.findViewById(R.id.iv_info);
            firstAvatar = itemView.findViewById(R.id.iv_first_avatar);
            firstNickname = itemView.findViewById(R.id.tv_first_nickname);
            secondAvatar = itemView.findViewById(R.id.iv_second_avatar);
            secondNickname = itemView.findViewById(R.id.tv_second_nickname);
            thirdAvatar = itemView.findViewById(R.id.iv_third_avatar);
            thirdNickname = itemView.findViewById(R.id.tv_third_nickname);
            // The position is read at click time and shifted by one when there is a header, so the dialog
            // gets the links of the customer currently in that row.
            infoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while the row has no current
                    // position, for example after removal. Returning early stops customers from
                    // being indexed with -1, or with -2 when there is a header.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Each tap builds a new config and dialog. links is the customer's own LInks
                    // list as held in customers, and cancelable is set to true on the config.
                    LinksDialog.LinksDialogConfig config = new LinksDialog.LinksDialogConfig();
                    config.links = customers.get(accessRecord == null ? getAdapterPosition() : getAdapterPosition() - 1).LInks;
                    config.cancelable = true;
                    new LinksDialog(context, config).show();
                }
            });
        }
    }
}
