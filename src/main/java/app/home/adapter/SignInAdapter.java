/*
 * Shows sign-in days in a RecyclerView, one LuckyDrawSignInBean per row: a divider before every
 * row except the first, an image picked by the entry's state, and a day label. Tapping a row's
 * image, when listener is set, casts the listener to CouplePoliteHolder and calls t.loadSettings
 * with that holder's activity and a CouplePoliteSettingsCallback carrying the row position.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvebex.aifangjin.R;
import com.ralvebex.aifangjin.bean.LuckyDrawSignInBean;

import app.base.BaseActivity;
import app.homepage.listener.CouplePoliteHolder;
import app.homepage.listener.CouplePoliteSettingsCallback;
import b.v.t;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<LuckyDrawSignInBean> signInList;
    /**
     * Null disables the image tap; a non-null value must be a CouplePoliteHolder, or the cast in
     * the tap handler throws.
     */
    public SignInListener listener;

    public SignInAdapter(Context context, List<LuckyDrawSignInBean> list) {
        this.context = context;
        this.signInList = list;
    }

    @Override
    public int getItemCount() {
        return signInList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SignInHolder signIn = (SignInHolder) holder;
        // The divider is set in both branches so a recycled holder that last showed row 0 gets its
        // divider back.
        if (position == 0) {
            signIn.dividerView.setVisibility(View.GONE);
        } else {
            signIn.dividerView.setVisibility(View.VISIBLE);
        }
        switch (signInList.get(position).state) {
            case 1:
                t.loadImage(signIn.avatarView, "res:///" + R.mipmap.sign_in_state_1,
                        0, 0);
                break;
            case 2:
                t.loadImage(signIn.avatarView, "res:///" + R.mipmap.sign_in_state_2,
                        0, 0);
                break;
            case 3:
                t.loadImage(signIn.avatarView, "res:///" + R.mipmap.sign_in_state_3,
                        0, 0);
                break;
            case 4:
                t.loadImage(signIn.avatarView, "res:///" + R.mipmap.sign_in_state_4,
                        0, 0);
                break;
        }
        // The label counts from position, not from the entry: position 2 gives "3天".
        signIn.dayLabelView.setText(String.valueOf(position + 1) + "天");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_sign_in_dialog, parent, false);
        return new SignInHolder(itemView);
    }

    public class SignInHolder extends RecyclerView.ViewHolder {
        public View dividerView;
        public SimpleDraweeView avatarView;
        public TextView dayLabelView;

        public SignInHolder(View itemView) {
            super(itemView);
            dividerView = itemView.findViewById(R.id.vw_divider);
            avatarView = itemView.findViewById(R.id.iv_cover_img);
            dayLabelView = itemView.findViewById(R.id.tv_day_label);
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SignInListener listener = getAdapter().listener;
                    if (listener != null) {
                        // NO_POSITION (-1) comes back while the holder is detached or pending
                        // layout; the tap is dropped instead of passing -1 on.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) return;
                        CouplePoliteHolder couplePolite = (CouplePoliteHolder) listener;
                        BaseActivity activity = couplePolite.activity;
                        t.loadSettings(activity.activity, new CouplePoliteSettingsCallback(couplePolite, position));
                    }
                }
            });
        }

        SignInAdapter getAdapter() {
            return SignInAdapter.this;
        }
    }


    public interface SignInListener {
    }
}
