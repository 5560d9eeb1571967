/*
 * Maps the profile reply onto the three status fields and one nested object, each bound to its
 * JSON key by @SerializedName.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response for the profile; "user_detail" carries name, family, number_phone and img.
 */
public class Ser_User_Profile {

    @Expose
    @SerializedName("success")
    private Integer success;
    @Expose
    @SerializedName("error_code")
    private Integer errorCode;
    @Expose
    @SerializedName("msg")
    private String msg;
    /**
     * Gson builds this from the user_detail JSON object, and leaves it null when the key is
     * missing or its value is null.
     */
    @Expose
    @SerializedName("user_detail")
    private Obj_UserIntroducing userDetail;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public Obj_UserIntroducing getUserDetail() {
        return userDetail;
    }
}
