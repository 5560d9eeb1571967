/*
 * Maps the reply to a discount code entered during a wallet purchase onto the status fields, the
 * discount's type and value, and the price after the discount. The three discount getters keep the
 * JSON keys' underscores in their names, while the fields are camel-cased. Only @SerializedName
 * binds a field to its key, so renaming a field or a getter leaves parsing unchanged.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response to a discount code on a wallet purchase. Same keys as Ser_Submit_Discount,
 * read through the underscore getters the wallet dialog calls.
 */
public class Ser_Wallet_Submit_Discuss {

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
    @SerializedName("type_discount")
    private String typeDiscount;
    @Expose
    @SerializedName("value_discount")
    private String valueDiscount;
    @Expose
    @SerializedName("price_new")
    private String priceNew;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getType_discount() {
        return typeDiscount;
    }

    public String getValue_discount() {
        return valueDiscount;
    }

    public String getPrice_new() {
        return priceNew;
    }
}
