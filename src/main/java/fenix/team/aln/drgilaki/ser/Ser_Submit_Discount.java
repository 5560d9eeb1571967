/*
 * Gson envelope with success, error_code and msg and three discount strings. All three are text,
 * so type_discount must be compared as a string, for example "1".equals(typeDiscount), and the
 * value and price parsed before any arithmetic.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response to a discount code on a web payment. type_discount "1" means value_discount
 * is a percentage, anything else an amount; price_new is the price to pay, in plain digits.
 */
public class Ser_Submit_Discount {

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
    /**
     * Null when the key is absent; Integer.parseInt would throw on null or on anything but digits.
     */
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

    public String getTypeDiscount() {
        return typeDiscount;
    }

    public String getValueDiscount() {
        return valueDiscount;
    }

    public String getPriceNew() {
        return priceNew;
    }
}
