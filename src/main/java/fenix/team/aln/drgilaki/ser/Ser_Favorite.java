/*
 * Gson envelope whose list reuses Obj_train, so each favourite carries the same fields as any
 * training entry. favorites is null when the key is absent and must be checked before iterating.
 */
package fenix.team.aln.drgilaki.ser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response for the user's favourite trainings, one page under "favorites".
 */
public class Ser_Favorite {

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
    @SerializedName("favorites")
    private List<Obj_train> favorites;

    public Integer getSuccess() {
        return success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<Obj_train> getFavorites() {
        return favorites;
    }
}
