/*
 * RecyclerView adapter that shows downloadable files, each with a status label, file name,
 * training name and readable size. The caller must pass a list through setData before the view
 * uses the adapter, since getItemCount, clear and binding all read it. onBindViewHolder maps
 * status 0 to 3 to a label and a colored background. When the network is up, tapping a card whose
 * status is 0, 1 or 3 opens Dialog_Clickdl for a result with request code 1; status 2 does nothing
 * on tap. The context must be an Activity because the click handler casts it.
 */
package fenix.team.aln.drgilaki.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.component.Global;
import fenix.team.aln.drgilaki.dialog.Dialog_Clickdl;
import fenix.team.aln.drgilaki.ser.Obj_File;

import java.util.List;

public class Adapter_List_Download extends RecyclerView.Adapter {
    private List<Obj_File> listinfo;
    private Context continst;
    private int padding_bit;
    public Adapter_List_Download(Context context) {
        this.continst = context;
        // The icon padding is read once here and reused for every row.
        padding_bit = continst.getResources().getDimensionPixelSize(R.dimen.padding_bit);
    }

    public void setData(List<Obj_File> listinf) {
        // The caller's list is kept as is, not copied, and no change is announced; the caller has
        // to notify the adapter itself.
        this.listinfo = listinf;
    }

    public List<Obj_File> getData() { return this.listinfo; }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvItemDl_name)
        TextView nameFile;
        @BindView(R.id.tvItemDl_desc)
        TextView descFile;
        @BindView(R.id.tvItemDl_size)
        TextView sizeFile;
        @BindView(R.id.tvItemDl_status)
        TextView statusDl;
        @BindView(R.id.imgItemDl_type)
        ImageView imgtype;
        @BindView(R.id.card_view_media)
        CardView card_view;
        @BindView(R.id.llItemDl_status)
        LinearLayout status_ll;

        public ItemViewHolder(View v) {
            super(v);
            try {
                // A failure during binding is only printed, so the holder is still created.
                ButterKnife.bind(this, v);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_download, parent, false);
        RecyclerView.ViewHolder vh = new ItemViewHolder(v);
        return vh;
    }


    public void clear() {
        // This empties the caller's own list in place and does not notify the view.
        listinfo.clear();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        if (holder instanceof ItemViewHolder) {
            // Statuses 0 to 3 each set a label and a matching background; any other value changes
            // neither.
            switch (listinfo.get(position).getStatus()) {
                case 0:
                    ((ItemViewHolder) holder).statusDl.setText(continst.getResources().getString(R.string.safe_download_sample));
                    ((ItemViewHolder) holder).status_ll.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.btn_orange_low_radius));
                    break;
                case 1:
                    ((ItemViewHolder) holder).statusDl.setText(continst.getResources().getString(R.string.stop_do_downlaod_sample));
                    ((ItemViewHolder) holder).status_ll.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.btn_gray_low_radius));
                    break;
                case 2:
                    ((ItemViewHolder) holder).statusDl.setText(continst.getResources().getString(R.string.download_done_sample));
                    ((ItemViewHolder) holder).status_ll.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.btn_green_low_radius));
                    break;
                case 3:
                    ((ItemViewHolder) holder).statusDl.setText(continst.getResources().getString(R.string.keep_download_sample));
                    ((ItemViewHolder) holder).status_ll.setBackgroundDrawable(continst.getResources().getDrawable(R.drawable.btn_blue_low_radius));
                    break;
            }
                ((ItemViewHolder) holder).imgtype.setPadding(padding_bit, padding_bit, padding_bit, padding_bit);
                ((ItemViewHolder) holder).nameFile.setText(listinfo.get(position).getName());
                ((ItemViewHolder) holder).descFile.setText(listinfo.get(position).getName_train());
                ((ItemViewHolder) holder).sizeFile.setText(Global.humanReadableByteCount(Long.parseLong(listinfo.get(position).getSize()),false));
                ((ItemViewHolder) holder).card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Global.NetworkConnection()) {

                                // Statuses 0 and 1 also pass the file name to the dialog; status 3
                                // passes only the status and id.
                                if (listinfo.get(position).getStatus() == 0 || listinfo.get(position).getStatus() == 1) {
                                    final Activity main = (Activity) continst;
                                    Intent intent_dl = new Intent(continst, Dialog_Clickdl.class);
                                    intent_dl.putExtra("statu_dl", listinfo.get(position).getStatus());
                                    intent_dl.putExtra("id_file", listinfo.get(position).getId());
                                    intent_dl.putExtra("name_file", listinfo.get(position).getName());
                                    // Request code 1 lets the hosting activity recognise the
                                    // dialog's result in its onActivityResult.
                                    main.startActivityForResult(intent_dl, 1);
                                }
                                if (listinfo.get(position).getStatus() == 3) {
                                    final Activity main = (Activity) continst;
                                    Intent intent_dl = new Intent(continst, Dialog_Clickdl.class);
                                    intent_dl.putExtra("statu_dl", listinfo.get(position).getStatus());
                                    intent_dl.putExtra("id_file", listinfo.get(position).getId());
                                    main.startActivityForResult(intent_dl, 1);
                                }
                        } else {
                            // With no network no dialog opens, whatever the status.
                            Toast.makeText(continst, "خطا در اتصال به اینترنت", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        }
    }

    @Override
    public int getItemCount() {
        // Requires setData to have been called first; the count is the list's current size.
        return listinfo.size();
    }

}
