/*
 * Gson envelope with success, error_code and msg, plus successCode and the new balance.
 * success_code is a separate key from success, and this class ties no rule between the two. wallet
 * is a string and must be parsed before any arithmetic.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response to a one-step wallet purchase: success_code 1 means it was paid, and "wallet"
 * is the new balance.
 */
public class Ser_Submit_Walletuse {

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
    @SerializedName("success_code")
    private Integer successCode;
    @Expose
    @SerializedName("wallet")
    private String wallet;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getSuccessCode() {
        return successCode;
    }

    public String getWallet() {
        return wallet;
    }
}
