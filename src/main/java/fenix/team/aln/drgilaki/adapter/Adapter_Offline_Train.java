/*
 * Adapts a list of Obj_train entries to item_single_train cards. For every bind it opens
 * DbAdapter, counts the training's stored courses and closes the adapter again. It then sizes the
 * picture from the screen width given to the constructor, hides the price and attachment parts,
 * loads the picture through Glide with rounded corners, and sets a tap handler. setData keeps the
 * caller's list.
 */
package fenix.team.aln.drgilaki.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.joooonho.SelectableRoundedImageView;

import fenix.team.aln.drgilaki.Act_Offline_Course;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.ser.Obj_train;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Lists the trainings that have downloaded files, on the same card as the offline courses. Each
 * card shows how many of the training's courses have files on the device, and a tap opens
 * Act_Offline_Course for that training.
 */
public class Adapter_Offline_Train extends RecyclerView.Adapter<Adapter_Offline_Train.ItemViewHolder> {

    private Context continst;
    private List<Obj_train> listinfo = new ArrayList<>();
    private DbAdapter dbAdapter;
    int sizescreen;

    public Adapter_Offline_Train(Context context, int sizescreen) {
        this.continst = context;
        this.sizescreen = sizescreen;
        // One DbAdapter is kept for the adapter's whole life and is opened and closed around each
        // count.
        dbAdapter = new DbAdapter(context);
    }

    public void setData(List<Obj_train> listinf) {
        // Expects a non-null list, since getItemCount calls size on it.
        listinfo = listinf;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent's context. Glide and the tap handler use the constructor's
        // context instead.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_train, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final Obj_train train = listinfo.get(position);

        // The course count comes from the database on each bind, as for the offline courses.
        dbAdapter.open();
        // Runs on the main thread during scrolling. The count is the size of the returned list;
        // for example, three stored courses give 3.
        int courseCount = dbAdapter.SELECT_LISTCourse(train.getId()).size();
        dbAdapter.close();

        // The picture is a fifth of the screen width high, set on every bind for recycled holders.
        ViewGroup.LayoutParams params1 = holder.ivPic.getLayoutParams();
        // Integer division: a width of 1080 gives a picture 216 high.
        params1.height = sizescreen / 5;
        holder.ivPic.setLayoutParams(params1);

        // The empty-string prefix turns a null name into the text "null" instead of throwing.
        holder.tvName.setText("" + train.getName());
        // Offline cards hide the price and the attachment row and always show rlPadding. Each of
        // these is set on every bind because holders are recycled.
        holder.tvPrice.setVisibility(View.GONE);
        holder.rl_attach_down.setVisibility(View.GONE);
        holder.rlPadding.setVisibility(View.VISIBLE);
        holder.tvFileCount.setText("تعداد دوره دانلود شده : " + courseCount);
        holder.tvFileCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_file, 0);

        // The image address is Global.URL_IMAGE followed by the training's img value. Corners are
        // rounded with radius 10 and margin 0, and dontAnimate skips the fade when a recycled card
        // switches pictures.
        Glide.with(continst)
                .load(Global.URL_IMAGE + train.getImg())
                .placeholder(R.drawable.ic_placholder_large)
                .bitmapTransform(new RoundedCornersTransformation(continst, 10, 0))
                .dontAnimate()
                .into(holder.ivPic);

        holder.rl_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(continst, Act_Offline_Course.class);
                // The id is cast to int, and the name is passed on for the next screen's use.
                i.putExtra("id_training", (int) train.getId());
                i.putExtra("train_name", train.getName());
                continst.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivTrain)
        SelectableRoundedImageView ivPic;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvFileCount)
        TextView tvFileCount;
        @BindView(R.id.rl_cv)
        RelativeLayout rl_cv;
        @BindView(R.id.rl_attach_down)
        LinearLayout rl_attach_down;
        @BindView(R.id.rlPadding)
        RelativeLayout rlPadding;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
