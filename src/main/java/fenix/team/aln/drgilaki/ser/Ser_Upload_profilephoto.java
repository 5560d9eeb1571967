/*
 * Maps the reply to a profile picture upload onto the status fields and the stored file name, each
 * bound to its JSON key by @SerializedName.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson response to a photo upload; "pathfile" is the stored name, sent later with the
 * profile update.
 */
public class Ser_Upload_profilephoto {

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
     * Null when the reply has no pathfile key, since Gson leaves the fields of absent keys unset.
     */
    @Expose
    @SerializedName("pathfile")
    private String pathfile;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getPathfile() {
        return pathfile;
    }
}
