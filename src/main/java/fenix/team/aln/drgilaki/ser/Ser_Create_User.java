/*
 * Gson envelope with the common success, error_code and msg fields and, on success, the new
 * account's token and profile strings. It has the same keys as Ser_Check_Code except is_new.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response to registration of a verified phone: the new session token and profile data.
 */
public class Ser_Create_User {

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
     * Null when the key is missing, so success should be checked before the token is stored or
     * used.
     */
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("family")
    private String family;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * Kept as an uninterpreted string, like the same key in Ser_Check_Code.
     */
    @Expose
    @SerializedName("code_reagents")
    private String codeReagents;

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

    public String getName() {
        return name;
    }

    public String getFamily() {
        return family;
    }

    public String getPhone() {
        return phone;
    }

    public String getCodeReagents() {
        return codeReagents;
    }
}
