/*
 * Maps the reply to a payment from the wallet onto the status fields and the resulting balance,
 * each bound to its JSON key by @SerializedName.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response to paying from the wallet; "wallet" is the new balance as text.
 */
public class Ser_Wallet_Submit_Final {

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
     * Text as sent, so callers parse it themselves; it is null when the reply omits the key.
     */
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

    public String getWallet() {
        return wallet;
    }
}
