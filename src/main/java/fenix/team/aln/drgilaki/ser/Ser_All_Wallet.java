/*
 * Gson envelope: success, error_code and msg report the request's outcome, and wallet holds the
 * entries as Obj_Wallet. The list is null when the key is missing, which is not the same as an
 * empty page.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response for the wallet history: one page of charge and purchase entries under "wallet".
 */
public class Ser_All_Wallet {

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
    @SerializedName("wallet")
    private List<Obj_Wallet> wallet;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<Obj_Wallet> getWallet() {
        return wallet;
    }
}
