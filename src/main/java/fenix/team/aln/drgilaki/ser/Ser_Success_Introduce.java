/*
 * Gson envelope holding only success, error_code and msg, each left null when its key is absent.
 * The two Integer fields need a null check or equals before they are compared or unboxed.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response to registering an introduced phone; only the envelope is read.
 */
public class Ser_Success_Introduce {

    @Expose
    @SerializedName("success")
    private Integer success;
    @Expose
    @SerializedName("error_code")
    private Integer errorCode;
    @Expose
    @SerializedName("msg")
    private String msg;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
