/*
 * Shows a list of users in a RecyclerView, one row per entry with the full name and the phone
 * number. The caller hands over the list through setData. The adapter keeps that reference and
 * reads it on every count and bind, so setData must come before the view asks for items. Later
 * edits to the list show on the next bind.
 */
package fenix.team.aln.drgilaki.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.ser.Obj_UserIntroducing;

import java.util.List;

public class Adapter_List_User extends RecyclerView.Adapter<Adapter_List_User.ItemViewHolder> {

    private Context continst;
    private List<Obj_UserIntroducing> listinfo;

    public Adapter_List_User(Context context) {
        this.continst = context;
    }

    public List<Obj_UserIntroducing> getData() {
        return listinfo;
    }

    public void setData(List<Obj_UserIntroducing> listinfo) {
        this.listinfo = listinfo;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_phone, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Name and family are joined with one space, e.g. "X" and "Y" give "X Y".
        holder.tv_nameuser.setText(listinfo.get(position).getName()+" "+listinfo.get(position).getFamily());
        // The phone string is parsed as HTML, and the concatenation turns the result back into a
        // plain String, so entities are decoded but any styling is dropped.
        holder.tv_phoneuser.setText(""+Html.fromHtml(listinfo.get(position).getNumberPhone()));

    }


    @Override
    public int getItemCount() {
        // The list starts out null, so this throws if setData was never called.
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_phoneuser)
        TextView tv_phoneuser;
        @BindView(R.id.tv_nameuser)
        TextView tv_nameuser;

        public ItemViewHolder(View v) {
            super(v);
            // ButterKnife fills the annotated fields from the row view here, so the holder is
            // usable as soon as it is built.
            ButterKnife.bind(this, v);
        }

    }


}
