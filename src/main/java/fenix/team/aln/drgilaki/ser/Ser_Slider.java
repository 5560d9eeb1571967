/*
 * Gson model for one slide: plain strings with getters only, each null when its key is missing.
 * The JSON key action_type maps to the field actiontype through SerializedName, so the field can
 * be renamed freely as long as the annotation stays.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide of the first page. A "video" slide plays value; a "photo" slide acts by
 * action_type (insta, player, site, telegram, training, course) on value, and setting is
 * passed on as the training type.
 */
public class Ser_Slider {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("action_type")
    private String actiontype;
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("setting")
    private String setting;

    public String getType() {
        return type;
    }

    public String getActiontype() {
        return actiontype;
    }

    public String getValue() {
        return value;
    }

    public String getImg() {
        return img;
    }

    public String getSetting() {
        return setting;
    }
}
