/*
 * Gson model filled by reflection from a JSON user object; each field takes the key named in its
 * SerializedName and stays null when that key is absent. With getters only and no setters,
 * instances are read-only to the app.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user as the introduce screens and the profile show it. img is read only by the profile
 * ("" = no photo).
 */
public class Obj_UserIntroducing {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("family")
    private String family;
    @Expose
    @SerializedName("number_phone")
    private String numberPhone;
    @Expose
    @SerializedName("img")
    private String img;

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    public String getNumberPhone() {
        return numberPhone;
    }

    public String getImg() {
        return img;
    }
}
