/*
 * Gson envelope with success, error_code and msg plus a list of Obj_UserIntroducing. Gson maps the
 * JSON array onto the List through the field's generic type, so a single object under the same key
 * would fail to parse.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response listing the users introduced for one training; unlike Ser_Store_Introducing,
 * "user_introducing" is an array here.
 */
public class Ser_List_Introducing {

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
    private List<Obj_UserIntroducing> userIntroducing;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<Obj_UserIntroducing> getUserIntroducing() {
        return userIntroducing;
    }
}
