/*
 * Maps the reply that opens a wallet purchase onto the status fields and the price, each bound to
 * its JSON key by @SerializedName.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response opening a wallet purchase; "price" is the server's price in plain digits.
 */
public class Ser_Wallet_Discuss {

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
     * Kept as text, so callers must parse it before doing arithmetic; Gson also stores a JSON
     * number here as its text.
     */
    @Expose
    @SerializedName("price")
    private String price;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getPrice() {
        return price;
    }
}
