/*
 * Gson envelope with the common success, error_code and msg fields and one token string, the same
 * shape as Ser_Submit_WalletCharge. token is null when its key is missing, so success should be
 * checked before it is used.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response opening a web payment; "token" names the pending payment on the payment page.
 */
public class Ser_Submit_Payment {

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
    @SerializedName("token")
    private String token;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
