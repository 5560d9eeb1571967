/*
 * Turns the raw "code,ISO" entries into spinner rows and answers two lookups on them: which entry
 * is the device's country, and what dialling code an entry has. The closed spinner and its
 * drop-down list share one row builder, so both show the same text. Every method splits the entry
 * on the comma again rather than keeping parsed parts.
 */
package fenix.team.aln.drgilaki.adapter;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import fenix.team.aln.drgilaki.R;

import java.util.Locale;

/**
 * Country choice for a phone number. Each item is an entry of R.array.CountryCodes: the dialling
 * code, a comma and the ISO country code, such as "98,IR". The spinner's selected item is that raw
 * text, which the screens split on the comma. Rows show the country's name and its code.
 */
public class CountriesListAdapter extends ArrayAdapter<String> {

    private final Context context;
    /**
     * The same array the superclass holds; rowView and the two lookups index it directly by
     * position.
     */
    private final String[] values;

    public CountriesListAdapter(Context context, String[] values) {
        super(context, R.layout.item_country, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rowView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return rowView(position, convertView, parent);
    }

    private View rowView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its text is replaced below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_country, parent, false);
        String[] parts = values[position].split(",");
        // The ISO code becomes a Locale with no language, and the country name is given in
        // Persian, so for "98,IR" the row reads that name, two spaces and "+98".
        String name = new Locale("", parts[1].trim()).getDisplayCountry(new Locale("fa"));
        ((TextView) row.findViewById(R.id.tvCountry)).setText(name + "  +" + parts[0].trim());
        return row;
    }

    /**
     * The position of the device's country: the SIM's, else the network's, else the locale's.
     * Returns -1 when the list does not hold it.
     */
    public int getPositionForDeviceCountry() {
        String iso = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // TelephonyManager gives the code in lower case, such as "ir", while the entries hold
            // "IR", so the comparison below ignores case.
            iso = tm.getSimCountryIso();
            if (iso == null || iso.isEmpty()) {
                iso = tm.getNetworkCountryIso();
            }
        }
        if (iso == null || iso.isEmpty()) {
            iso = Locale.getDefault().getCountry();
        }
        for (int i = 0; i < values.length; i++) {
            if (values[i].split(",")[1].trim().equalsIgnoreCase(iso)) {
                return i;
            }
        }
        return -1;
    }

    /** The dialling code of the item at position, without "+", e.g. "98". */
    public String getCountryCode(int position) {
        return values[position].split(",")[0].trim();
    }
}
