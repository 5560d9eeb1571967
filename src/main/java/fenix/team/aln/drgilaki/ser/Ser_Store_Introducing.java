/*
 * Gson envelope with success, error_code and msg plus one Obj_UserIntroducing parsed from a JSON
 * object. A JSON array under that key would fail to parse here. The field is null when the key is
 * missing.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response to the lookup of a phone to introduce; "user_introducing" is the one
 * registered user found for it.
 */
public class Ser_Store_Introducing {

    @Expose
    @SerializedName("success")
    private Integer success;
    @Expose
    @SerializedName("error_code")
    private Integer errorCode;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("user_introducing")
    private Obj_UserIntroducing userIntroducing;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public Obj_UserIntroducing getUserIntroducing() {
        return userIntroducing;
    }
}
