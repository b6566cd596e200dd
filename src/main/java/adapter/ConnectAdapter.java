/*
 * Binds a list of ConnectData into server rows, each showing the entry's county text and a flag
 * picked from its numeric type. The adapter keeps the caller's list itself, so that list's size
 * drives getItemCount. Taps go to whatever clickListener holds at the moment of the tap.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ads.model.ConnectData;

import com.spring.vpn.proxy.free.R;

import java.util.ArrayList;

/**
 * One row per server: the flag of its type and its country. A tap reports the row's position to
 * clickListener.
 */
public final class ConnectAdapter extends RecyclerView.Adapter<ConnectAdapter.ConnectHolder> {
    /**
     * This is the caller's own list, not a copy. After changing it, the caller must notify the
     * adapter for the rows to follow.
     */
    public final ArrayList<ConnectData> connectList;
    /**
     * This can be set or replaced at any time, because it is read on each tap. While it is null,
     * taps do nothing.
     */
    public ItemClickListener clickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public static final class ConnectHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView flag;
        public final AppCompatTextView name;

        public ConnectHolder(View view) {
            super(view);
            this.flag = view.findViewById(R.id.connect_item_flag);
            this.name = view.findViewById(R.id.connect_item_name);
        }
    }

    public ConnectAdapter(ArrayList<ConnectData> connectList) {
        this.connectList = connectList;
    }

    @Override
    public ConnectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConnectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_connect, parent, false));
    }

    @Override
    public void onBindViewHolder(final ConnectHolder holder, int position) {
        ConnectData connectData = connectList.get(position);
        holder.name.setText(connectData.county);
        // The same types as the main screen's flag: 1 (also any unknown type) is the US.
        int type = connectData.type;
        // Trace: type 5 picks connect_flag_fs, while 0 or 7 match no test and fall through to
        // connect_flag_us.
        holder.flag.setImageResource(type == 2 ? R.mipmap.connect_flag_uk : type == 3 ? R.mipmap.connect_flag_ge
                : type == 4 ? R.mipmap.connect_flag_jp : type == 5 ? R.mipmap.connect_flag_fs
                : type == 6 ? R.mipmap.connect_flag_kr : R.mipmap.connect_flag_us);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // The position is read when the tap happens rather than captured at bind, so
                    // it follows moves made since the row was bound.
                    clickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return connectList.size();
    }
}
