/*
 * Shows a list of courses with image, name, file count and a price label, and opens a course's
 * detail screen on tap. setData takes both the list and a mode string that decides how the strip
 * below each row looks. Bind reads both, so setData must run before the first count or bind. The
 * price text is first set to the raw price, then replaced by a label chosen from the free and
 * payment flags at the end of the bind.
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

import fenix.team.aln.drgilaki.Act_Course_Single;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.component.Number_Formater_Aln;
import fenix.team.aln.drgilaki.ser.Obj_Course;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class Adapter_Train_Single_Onebyone extends RecyclerView.Adapter<Adapter_Train_Single_Onebyone.ItemViewHolder> {

    private Context continst;
    private List<Obj_Course> listinfo;
    private Number_Formater_Aln number_aln;
    int sizescreen;
    /**
     * Set with the data. "all" hides the strip and shows the padding, and "onebyone" shows the
     * strip between rows. Any other value leaves both views as the recycled holder had them.
     */
    String type;

    public Adapter_Train_Single_Onebyone(Context context) {
        this.continst = context;
        number_aln = new Number_Formater_Aln();
    }

    public List<Obj_Course> getData() {
        return listinfo;
    }

    public void setData(List<Obj_Course> listinfo, String type) {
        this.listinfo = listinfo;
        this.type = type;
    }

    /**
     * Empties the caller's own list in place; the RecyclerView is not notified here.
     */
    public void clear() {
        listinfo.clear();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_single_train, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        ViewGroup.LayoutParams params1 = holder.ivPic.getLayoutParams();
        // The height is a fifth of Global.getSizeScreen with integer division, e.g. 1080 gives
        // 216.
        params1.height = Global.getSizeScreen(continst) / 5;
        holder.ivPic.setLayoutParams(params1);

        // type is never defaulted, so this throws if setData was given a null mode.
        if (type.equals("all")) {
            holder.rl_attach_down.setVisibility(View.GONE);
            holder.rlPadding.setVisibility(View.VISIBLE);
        } else if (type.equals("onebyone")) {
            // In onebyone mode the last row's strip is INVISIBLE rather than GONE, so it keeps its
            // space. E.g. with 3 courses, positions 0 and 1 show it and position 2 hides it.
            if (position == (listinfo.size() - 1)) {
                holder.rl_attach_down.setVisibility(View.INVISIBLE);
            } else
                holder.rl_attach_down.setVisibility(View.VISIBLE);

        }

        holder.tvName.setText(listinfo.get(position).getName());
        // The file count is shown with a fixed suffix appended.
        holder.tvFileCount.setText(listinfo.get(position).getFileCount() +
                " فایل");

        // The price branch at the end of this method overwrites this text on every bind.
        holder.tvPrice.setText(listinfo.get(position).getPrice() +
                " تومان");


        // Same image loading as the offline list, but with corner radius 5.
        Glide.with(continst)
                .load(Global.URL_IMAGE + listinfo.get(position).getImg())
                .placeholder(R.drawable.ic_placholder_large)
                .bitmapTransform(new RoundedCornersTransformation(continst, 5, 0))
                .dontAnimate()
                .into(holder.ivPic);

        // The listener is replaced on each bind, so the course id sent as id_course comes from the
        // latest bind of this holder.
        holder.rl_cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(continst, Act_Course_Single.class);
                intent.putExtra("id_course", listinfo.get(position).getId());
                continst.startActivity(intent);
            }
        });

        // A course with is_free 1 shows a fixed free label. Otherwise status_pay 0 shows the price
        // with its suffix, and any other status shows a paid label; e.g. is_free 0 with status_pay
        // 2 gives the paid label.
        if (listinfo.get(position).getIs_free()==1){
            holder.tvPrice.setText("رایگان");
        }else {

            if (listinfo.get(position).getStatus_pay()==0){
                holder.tvPrice.setText(listinfo.get(position).getPrice() +
                        " تومان");
            }else {
                holder.tvPrice.setText("پرداخت شده");
            }

        }




    }


    @Override
    public int getItemCount() {
        // The list starts out null, so this throws if setData was never called.
        return listinfo.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.rlItem)
        RelativeLayout rlItem;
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
