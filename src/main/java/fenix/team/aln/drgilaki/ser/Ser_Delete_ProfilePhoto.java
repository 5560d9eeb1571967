/*
 * Gson envelope with the common success, error_code and msg fields and one img string, read
 * through getters only. A missing img key leaves null, which differs from the empty value meaning
 * no photo.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response to deleting the profile photo. "img" is the value the photo now has
 * ("" = none), which the app keeps as both the photo and the upload path.
 */
public class Ser_Delete_ProfilePhoto {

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
    @SerializedName("img")
    private String img;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getImg() {
        return img;
    }
}
