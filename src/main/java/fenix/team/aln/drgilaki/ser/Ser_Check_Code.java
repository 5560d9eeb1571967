/*
 * Gson envelope for the code check. Besides the success, error_code and msg fields shared with the
 * other responses, it carries the user's token and profile fields. Fields the server leaves out
 * stay null, so token, name and the rest may be null when is_new is 1. isNew is a boxed Integer
 * and needs a null check or equals(1) rather than unboxing.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response to the SMS code check. A known user gets the session token and profile data;
 * a verified phone with no account yet gets is_new 1 instead, so the app asks for a name.
 */
public class Ser_Check_Code {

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
     * Passed through as a plain string; this class does not interpret it.
     */
    @Expose
    @SerializedName("code_reagents")
    private String codeReagents;
    @Expose
    @SerializedName("is_new")
    private Integer isNew;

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

    public Integer getIsNew() {
        return isNew;
    }
}
