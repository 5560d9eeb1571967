/*
 * Gson model of one wallet history entry, read-only through getters. price and date arrive as
 * strings, so any arithmetic or date handling must parse them first. id is a boxed Integer and is
 * null when its key is absent.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet history entry: a "charge" adds price to the balance, a "buy" takes it.
 */
public class Obj_Wallet {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("date")
    private String date;

    public Integer getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
