/*
 * Adapts a list of Obj_Wallet entries to item_wallet rows for a RecyclerView. setData swaps in the
 * caller's list and getItemCount reports its size. For each position, onBindViewHolder reads one
 * entry, colours the row, signs and colours the amount, and fills in the description and date.
 */
package fenix.team.aln.drgilaki.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fenix.team.aln.drgilaki.R;
import fenix.team.aln.drgilaki.ser.Obj_Wallet;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallet's history, one row per entry: amount, whether it charged the wallet or paid for
 * something, its description and its date. Charges are green and payments red.
 */
public class Adapter_AllWallet extends RecyclerView.Adapter<Adapter_AllWallet.ItemViewHolder> {

    private Context continst;
    /**
     * Starts empty, so the list can show zero rows before setData is called.
     */
    private List<Obj_Wallet> listinfo = new ArrayList<>();

    public Adapter_AllWallet(Context context) {
        this.continst = context;
    }

    /**
     * Keeps the caller's list itself; the caller notifies the adapter afterwards.
     */
    public void setData(List<Obj_Wallet> listinfo) {
        // Expects a non-null list, since getItemCount calls size on it.
        this.listinfo = listinfo;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_wallet, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Obj_Wallet wallet = listinfo.get(position);

        // Rows alternate white and gray, so neighbouring entries are easy to tell apart.
        if (position % 2 == 0) {
            // Example: positions 0, 2 and 4 are white, and positions 1, 3 and 5 are gray.
            holder.ll_main.setBackgroundColor(continst.getResources().getColor(R.color.white));
        } else {
            holder.ll_main.setBackgroundColor(continst.getResources().getColor(R.color.gray_f4f4f4));
        }

        // Only the exact type "charge" counts as a charge. Any other type, including null, is
        // shown as a payment with a minus sign. Example: a charge of price 5000 shows "+5000"
        // followed by the unit text.
        if ("charge".equals(wallet.getType())) {
            holder.tvType.setText("شارژ کیف پول");
            holder.tvPrice.setText("+" + wallet.getPrice() + " تومان");
            holder.tvPrice.setTextColor(continst.getResources().getColor(R.color.green_4caf50));
        } else {
            holder.tvType.setText("خرید");
            holder.tvPrice.setText("-" + wallet.getPrice() + " تومان");
            holder.tvPrice.setTextColor(continst.getResources().getColor(R.color.red_cf3f37));
        }
        // The description and date are shown exactly as the entry gives them, without formatting.
        holder.tvDescription.setText(wallet.getDescription());
        holder.tvDate.setText(wallet.getDate());
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvDescription)
        TextView tvDescription;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ItemViewHolder(View v) {
            super(v);
            // Fills the holder's fields from this row's views through the binding class for
            // ItemViewHolder.
            ButterKnife.bind(this, v);
        }
    }
}
