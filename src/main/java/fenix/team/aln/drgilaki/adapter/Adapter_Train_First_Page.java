/*
 * Adapts a list of Obj_train entries to item_train cards. The constructor measures the screen
 * width once through Global.getSizeScreen. Every bind sets the picture height from it, writes the
 * name, chooses the price text, loads the picture through Glide, and installs a tap that opens
 * Act_Train_Single with the training's id, type and name. setData and clear both act on the
 * caller's own list object, so the caller and this adapter see the same rows.
 */
package fenix.team.aln.drgilaki.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fenix.team.aln.drgilaki.Act_Train_Single;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.ser.Obj_train;

import java.util.ArrayList;
import java.util.List;

/**
 * Training cards of the first page's tabs, of my trainings, of the search and of the favourites:
 * picture, name and price. A tap opens the training's page.
 */
public class Adapter_Train_First_Page extends RecyclerView.Adapter<Adapter_Train_First_Page.ItemViewHolder> {

    private Context continst;
    private List<Obj_train> listinfo = new ArrayList<>();
    /**
     * Measured once in the constructor and reused by every bind.
     */
    private int sizescreen;

    public Adapter_Train_First_Page(Context context) {
        this.continst = context;
        this.sizescreen = Global.getSizeScreen(context);
    }

    /**
     * Keeps the caller's list itself, so the caller's later additions show after a notify.
     */
    public void setData(List<Obj_train> listinfo) {
        this.listinfo = listinfo;
    }

    /**
     * Empties the caller's own list; callers notify the adapter afterwards.
     */
    public void clear() {
        // After setData, this empties the very list object the caller still holds. Before setData,
        // it empties the adapter's own starting list.
        listinfo.clear();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_train, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final Obj_train train = listinfo.get(position);

        // The picture is half as high as the screen is wide.
        ViewGroup.LayoutParams params = holder.ivTrain.getLayoutParams();
        // Integer division: a width of 1080 gives a picture 540 high.
        params.height = sizescreen / 2;
        holder.ivTrain.setLayoutParams(params);

        holder.tvName.setText(train.getName());

        // A price of -1 means the training is not sold as a whole, so no price is shown. Free
        // (price 0 or is_free 1) comes before bought, as on the training's page.
        if ("-1".equals(train.getPrice())) {
            holder.tvPrice.setVisibility(View.GONE);
        } else {
            holder.tvPrice.setVisibility(View.VISIBLE);
            // Integer.valueOf(1).equals returns false for a null flag, so a missing is_free or
            // statusBuy counts as not set. Example: price "0" with statusBuy 1 shows the free
            // text, because the free test runs first.
            if ("0".equals(train.getPrice()) || Integer.valueOf(1).equals(train.getIs_free())) {
                holder.tvPrice.setText("رایگان");
            } else if (Integer.valueOf(1).equals(train.getStatusBuy())) {
                holder.tvPrice.setText("پرداخت شده");
            } else {
                // Any other price string is shown as given, followed by the unit text. A null
                // price shows as null.
                holder.tvPrice.setText(train.getPrice() + " تومان");
            }
        }

        Glide.with(continst)
                .load(Global.URL_IMAGE + train.getImg())
                .placeholder(R.drawable.ic_placholder_large)
                .dontAnimate()
                .into(holder.ivTrain);

        holder.cvTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(continst, Act_Train_Single.class);
                // The id is cast to int before being sent as the id_training extra.
                intent.putExtra("id_training", (int) train.getId());
                intent.putExtra("type_train", train.getType());
                intent.putExtra("name", train.getName());
                continst.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvTrain)
        CardView cvTrain;
        @BindView(R.id.ivTrain)
        ImageView ivTrain;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
