/*
 * Lists courses, showing each one's name and image and how many file records the local database
 * holds for it, and opens a file screen on tap. setData supplies the course list, and each bind
 * queries DbAdapter for that course's files. Tapping a row starts Act_Offline_File with the course
 * id and name as extras. The list must be set before the RecyclerView asks for a count, and clear
 * empties the caller's own list in place.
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

import fenix.team.aln.drgilaki.Act_Offline_File;
import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.data.DbAdapter;
import fenix.team.aln.drgilaki.ser.Obj_Course;
import fenix.team.aln.drgilaki.ser.Obj_File;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class Adapter_Offline_Course extends RecyclerView.Adapter {

    private Context continst;
    private List<Obj_Course> listinfo;
    /**
     * Holds only the file list of the course bound most recently; each bind overwrites it, and
     * only its size is read.
     */
    private List<Obj_File> obj_file;
    private DbAdapter dbAdapter;
    int sizescreen;

    public Adapter_Offline_Course(Context context, int sizescreen) {
        this.continst = context;
        this.sizescreen = sizescreen;
        // One DbAdapter is made per adapter and reused for every bind's query.
        dbAdapter = new DbAdapter(context);
    }

    public void setData(List<Obj_Course> listinf) {
        listinfo = listinf;
    }

    public List<Obj_Course> getData() {
        return listinfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_train, parent, false);
        RecyclerView.ViewHolder vh = new Adapter_Offline_Course.ItemViewHolder(v);
        return vh;
    }

    public void clear() {
        // Empties the same list object the caller passed to setData, so the caller sees it emptied
        // too; the RecyclerView is not notified here.
        listinfo.clear();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The adapter is declared without a holder type, so holders arrive as the base class.
        // onCreateViewHolder only ever builds ItemViewHolder, and this check guards the casts
        // below.
        if (holder instanceof ItemViewHolder) {
            // The database is opened just for the one file query and closed straight after it, so
            // no connection stays open between binds.
            dbAdapter.open();
            obj_file = dbAdapter.SELECT_LISTFile(listinfo.get(position).getId());
            dbAdapter.close();

            // Each bind resets every view it uses: image height, name, hidden price and attachment
            // strip, visible padding, and the file count with a drawable at its right end. A
            // recycled row therefore never keeps another course's state.
            ViewGroup.LayoutParams params1 = ((ItemViewHolder) holder).ivPic.getLayoutParams();
            // The height is a fifth of the value from Global.getSizeScreen, using integer
            // division, e.g. 1080 gives 216.
            params1.height = Global.getSizeScreen(continst) / 5;
            ((ItemViewHolder) holder).ivPic.setLayoutParams(params1);

            ((ItemViewHolder) holder).tvName.setText("" + listinfo.get(position).getName());
            ((ItemViewHolder) holder).tvPrice.setVisibility(View.GONE);
            ((ItemViewHolder) holder).rl_attach_down.setVisibility(View.GONE);
            ((ItemViewHolder) holder).rlPadding.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).tvFileCount
                    .setText("تعداد فایل دانلود شده : " +
                            obj_file.size());

            ((ItemViewHolder) holder).tvFileCount
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_file, 0);
            // The image URL is Global.URL_IMAGE joined with the course's img path. Glide shows a
            // placeholder while loading, rounds the corners with radius 10 and margin 0, and skips
            // the fade.
            Glide.with(continst)
                    .load(Global.URL_IMAGE + listinfo.get(position).getImg())
                    .placeholder(R.drawable.ic_placholder_large)
                    .bitmapTransform(new RoundedCornersTransformation(continst, 10, 0))
                    .dontAnimate()
                    .into(((ItemViewHolder) holder).ivPic);

            ((ItemViewHolder) holder).rl_cv.setOnClickListener(new View.OnClickListener() {
                // Each bind sets a new listener, so a tap uses the position captured by the latest
                // bind of this holder.
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(continst, Act_Offline_File.class);
                    // The course is passed under the keys course_id and course_name.
                    i.putExtra("course_id", listinfo.get(position).getId());
                    i.putExtra("course_name", listinfo.get(position).getName());
                    continst.startActivity(i);
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // The list starts out null, so this throws if setData was never called.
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
            // A failing bind is printed and swallowed, so the holder is still built but its fields
            // may stay null.
            try {
                ButterKnife.bind(this, v);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }
}
